package com.squareup.picasso;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

import requests.Request;
import requests.Result;

/** Loads images from {@code file:///android_asset/} URIs. */
public class a_2 extends p_2 {
  /** Length of the {@code file:///android_asset/} prefix. */
  public static final int b = 22;

  public final AssetManager a;

  public a_2(Context context) {
    this.a = context.getAssets();
  }

  /**
   * Matches only file URIs whose first path segment is android_asset. Empty paths are rejected
   * before the segment is indexed.
   */
  @Override public boolean c(Request data) {
    Uri uri = data.uri;
    return ("file".equals(uri.getScheme())
        && !uri.getPathSegments().isEmpty()
        && "android_asset".equals(uri.getPathSegments().get(0)));
  }

  @Override public Result f(Request request, int networkPolicy) throws IOException {
    InputStream is = a.open(j(request));
    return new Result(is, n_2.a_2.DISK);
  }

  public static String j(Request request) {
    return request.uri.toString().substring(b);
  }
}
