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

import requests.Request;
import requests.Result;

@RunWith(RobolectricTestRunner.class)
public class AssetRequestHandlerTest {

    private final a_2 handler = new a_2(RuntimeEnvironment.getApplication());

    @Test
    public void takesOnlyFileUrisUnderAndroidAsset() throws Exception {
        assertTrue(handler.c(request("file:///android_asset/images/views_example_logo.png")));
        assertFalse(handler.c(request("file:///sdcard/android_asset/logo.png")));
        assertFalse(handler.c(request("http://localhost:8089/android_asset/logo.png")));
        assertFalse(handler.c(request("file:///")));

        Result result = handler.f(request("file:///android_asset/images/views_example_logo.png"), 0);
        assertEquals(n_2.a_2.DISK, result.getLoadedFrom());
        try (InputStream in = result.getStream()) {
            assertEquals(0x89, in.read());
        }
    }

    private static Request request(String uri) {
        return new Request(Uri.parse(uri));
    }
}
