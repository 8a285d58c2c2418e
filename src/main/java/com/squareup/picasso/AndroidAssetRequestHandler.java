/*
 * Serves image requests for file URIs whose first path segment is "android_asset".
 * canHandleRequest selects them, and load opens the asset through AssetManager by the path that
 * follows the fixed prefix, reporting it as loaded from disk.
 */
package com.squareup.picasso;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/** Loads images from {@code file:///android_asset/} URIs. */
public class AndroidAssetRequestHandler extends RequestHandler {
  /** Length of the {@code file:///android_asset/} prefix. */
  public static final int ASSET_PREFIX_LENGTH = 22;

  public final AssetManager assetManager;

  public AndroidAssetRequestHandler(Context context) {
    this.assetManager = context.getAssets();
  }

  @Override public boolean canHandleRequest(Request data) {
    Uri uri = data.uri;
    return ("file".equals(uri.getScheme())
        && !uri.getPathSegments().isEmpty()
        && "android_asset".equals(uri.getPathSegments().get(0)));
  }

  @Override public Result load(Request request, int networkPolicy) throws IOException {
    // The open stream is handed to the Result and is not closed here.
    InputStream is = assetManager.open(getFilePath(request));
    return new Result(is, Picasso.LoadedFrom.DISK);
  }

  public static String getFilePath(Request request) {
    return request.uri.toString().substring(ASSET_PREFIX_LENGTH);
  }
}
