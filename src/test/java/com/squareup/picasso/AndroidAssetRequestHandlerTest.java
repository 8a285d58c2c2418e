/*
 * Checks that Picasso's AndroidAssetRequestHandler accepts only file URIs whose first path segment
 * is android_asset. It also checks that loading such a URI streams the bundled asset's bytes and
 * reports them as loaded from disk.
 */
package com.squareup.picasso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class AndroidAssetRequestHandlerTest {

    private final AndroidAssetRequestHandler handler = new AndroidAssetRequestHandler(RuntimeEnvironment.getApplication());

    @Test
    public void takesOnlyFileUrisUnderAndroidAsset() throws Exception {
        assertTrue(handler.canHandleRequest(request("file:///android_asset/images/views_example_logo.png")));
        // android_asset must be the first path segment, so the same name deeper in the path is
        // refused, as are an http URI and an empty file path.
        assertFalse(handler.canHandleRequest(request("file:///sdcard/android_asset/logo.png")));
        assertFalse(handler.canHandleRequest(request("http://localhost:8089/android_asset/logo.png")));
        assertFalse(handler.canHandleRequest(request("file:///")));

        // The second argument passes no network-policy flags.
        RequestHandler.Result result = handler.load(request("file:///android_asset/images/views_example_logo.png"), 0);
        assertEquals(Picasso.LoadedFrom.DISK, result.getLoadedFrom());
        try (InputStream in = result.getStream()) {
            // 0x89 is the first byte of the PNG signature, which shows the real image file is
            // being streamed.
            assertEquals(0x89, in.read());
        }
    }

    private static Request request(String uri) {
        return new Request.Builder(Uri.parse(uri)).build();
    }
}
