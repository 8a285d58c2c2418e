/*
 * Checks which URL WebViewActivity loads for each requestContent and how it handles redirects.
 * Plain http URLs are left to the web view to load. An appscheme redirect is always consumed, and
 * it finishes the activity with result code 2000 and a per-flow MESSAGE code only when it carries
 * both a token and a userId. The cases run in one test and in this order because they share the
 * credentials that a successful redirect stores.
 */
package com.pos.gvc.gvclibrary.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    /**
     * Carries both a token and a userId, which is what a redirect needs to finish the activity.
     */
    private static final String SIGNED_IN = "appscheme://login?token=T1&userId=U1";

    @Test
    public void appSchemeRedirectFinishesWithTheFlowsCode() {
        // Nobody signed in yet: post_login answers 200 and stores the credentials.
        assertEquals(200, redirect("post_login", "http://localhost:8089/gvc/postlogin", SIGNED_IN));
        // The register flow answers 300 and the password flow answers 400, while post_login's code
        // depends on the stored credentials.
        assertEquals(300, redirect("register", "http://localhost:8089/gvc/register", SIGNED_IN));
        assertEquals(400, redirect("password", "http://localhost:8089/gvc/password", SIGNED_IN));
        // The stored credentials make the session logged in.
        assertEquals(100, redirect("post_login", "http://localhost:8089/gvc/loggedin", SIGNED_IN));
        // Without a user id, or on NoSso, the page stays open.
        assertEquals(-1, redirect("register", "http://localhost:8089/gvc/register", "appscheme://login?token=T1"));
        assertEquals(-1, redirect("register", "http://localhost:8089/gvc/register", "appscheme://NoSso"));
    }

    /** @return the MESSAGE extra the activity finished with, -1 when it did not finish */
    private static int redirect(String requestContent, String expectedUrl, String redirect) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("requestContent", requestContent);
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        // The activity loads its start URL during setup, and the shadow web view records that URL
        // for comparison.
        assertEquals(expectedUrl, shadowOf(activity.webView).getLastLoadedUrl());
        // An ordinary http URL returns false, so the web view loads it itself and the activity
        // stays open.
        assertFalse(activity.webViewClient.shouldOverrideUrlLoading(activity.webView, "http://localhost:8089/gvc/next"));
        // The appscheme redirect returns true in every case, even when the activity stays open, so
        // finishing is checked separately.
        assertTrue(activity.webViewClient.shouldOverrideUrlLoading(activity.webView, redirect));
        if (!activity.isFinishing()) {
            return -1;
        }
        // Every flow finishes with the same result code, so only the MESSAGE extra tells the flows
        // apart.
        assertEquals(2000, shadowOf(activity).getResultCode());
        // A missing MESSAGE extra reads as 0, which matches none of the expected codes.
        return shadowOf(activity).getResultIntent().getIntExtra("MESSAGE", 0);
    }
}
