/*
 * Checks that the workflow web view screen loads the workflow page for the given type and tokens.
 * When the page then navigates to the app's own scheme, the screen opens the home screen with that
 * link and the post-login extra.
 */
package com.dalmenia.betdroid_lib.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.brandconfig.AppUrls;
import com.dalmenia.betdroid_lib.ui.activity.WorkflowWebViewActivity;
import com.dalmenia.wrapper_vistabet_gr.ui.activity.HomeActivitySWVBGR;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WorkflowWebViewClientTest {

    @Test
    public void appSchemeReturnOpensHomeWithPostLoginExtra() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkflowWebViewActivity.class)
                .putExtra("username", "maria").putExtra("workflowType", 3)
                .putExtra("sessionToken", "s1").putExtra("userToken", "u1")
                .putExtra("post_login_casino_game", "roulette");
        WorkflowWebViewActivity activity = Robolectric.buildActivity(WorkflowWebViewActivity.class, intent).setup().get();
        WebView webView = activity.findViewById(R.id.webView);
        // Type 3 and the two tokens from the intent select the URL the web view loads first.
        assertEquals(AppUrls.portal().getWorkflow(3, "s1", "u1"), shadowOf(webView).getLastLoadedUrl());

        // An ordinary http page stays in the web view, so the client does not override it.
        assertFalse(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "http://localhost:8089/portal/next"));
        // The app scheme is matched even in upper case, and the client takes over that navigation.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "BWIN://workflow/done?type=3"));

        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivitySWVBGR.class.getName(), home.getComponent().getClassName());
        assertEquals(Intent.ACTION_VIEW, home.getAction());
        // The scheme reaches the home intent in lower case, while the rest of the link is
        // unchanged.
        assertEquals("bwin://workflow/done?type=3", home.getDataString());
        // The extra is carried over from the workflow intent to the home intent.
        assertEquals("roulette", home.getStringExtra("post_login_casino_game"));
    }
}
