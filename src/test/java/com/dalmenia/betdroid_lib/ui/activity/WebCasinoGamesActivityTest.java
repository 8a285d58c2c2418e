/*
 * Starts the casino game activity with a URL extra. It checks that its web view loads exactly that
 * URL with multiple windows enabled, and that the activity stays open on login but finishes on
 * logout.
 */
package com.dalmenia.betdroid_lib.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.login.Authorize;
import com.dalmenia.betdroid_lib.login.UserData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebCasinoGamesActivityTest {

    /**
     * Package-visible and static so other tests can launch a game; the URL travels under the
     * intent.extra.transferred.url extra.
     */
    static WebCasinoGamesActivity startGame(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebCasinoGamesActivity.class)
                .putExtra("intent.extra.transferred.url", url);
        return Robolectric.buildActivity(WebCasinoGamesActivity.class, intent).setup().get();
    }

    @Test
    public void loadsItsUrlAndClosesOnCasinoLogout() {
        String game = "http://localhost:8089/portal/casino/game?id=roulette";
        WebCasinoGamesActivity activity = startGame(game);
        WebView webView = activity.findViewById(R.id.webView);
        // The shadow web view records the last URL passed to it, which must be the extra's value
        // unchanged.
        assertEquals(game, shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().supportMultipleWindows());

        // Logging in first makes the later logout a real change of state; login alone must not
        // finish the activity.
        Authorize.instance().onLoggedIn(new UserData("maria", "maria@example.com", "GR", "127.0.0.1"), "tok");
        assertFalse(activity.isFinishing());
        Authorize.instance().logout(activity);
        assertTrue(activity.isFinishing());
    }
}
