/*
 * Checks that the web casino game screen's page client treats a back-to-app link as a request to
 * close the game. The other URLs it is given load in the web view as normal.
 */
package com.dalmenia.betdroid_lib.portal;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.ui.activity.WebCasinoGamesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.Intent;

@RunWith(RobolectricTestRunner.class)
public class CasinoPageClientTest {

    @Test
    public void backToAppLinkClosesTheGame() {
        // The game screen reads its start URL from this extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebCasinoGamesActivity.class)
                .putExtra("intent.extra.transferred.url", "http://localhost:8089/portal/casino/game?id=roulette");
        WebCasinoGamesActivity activity = Robolectric.buildActivity(WebCasinoGamesActivity.class, intent).setup().get();
        WebView webView = activity.findViewById(R.id.webView);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // The cast fails if the web view's client is not a CasinoPageClient.
        CasinoPageClient pageClient = (CasinoPageClient) client;

        // Case is ignored, but backtoapp must be the whole last path segment: a prefix, a trailing
        // segment or a bare word with no path does not match.
        assertTrue(pageClient.backToLobby("http://localhost:8089/portal/casino/BackToApp"));
        assertFalse(pageClient.backToLobby("http://localhost:8089/portal/casino/xbacktoapp"));
        assertFalse(pageClient.backToLobby("http://localhost:8089/portal/casino/backtoapp/more"));
        assertFalse(pageClient.backToLobby("backtoapp"));

        // False lets the web view load the URL itself, and the game screen stays open.
        assertFalse(client.shouldOverrideUrlLoading(webView, "http://localhost:8089/portal/casino/game?id=roulette&level=2"));
        assertFalse(activity.isFinishing());
        // The back-to-app link is consumed and the game screen finishes.
        assertTrue(client.shouldOverrideUrlLoading(webView, "http://localhost:8089/portal/casino/backtoapp"));
        assertTrue(activity.isFinishing());
    }
}
