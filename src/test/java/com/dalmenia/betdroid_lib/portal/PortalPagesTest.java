/*
 * Robolectric tests of the portal web pages opened from the home carousel. They cover the URL each
 * page loads first, and how the lobby's and promotions page's clients route taps. A tap can stay
 * in the page, open the game screen, go to an external viewer, relaunch home as a deep link, open
 * login or log out. Pages reload with the session key after login. open() taps a main bar item,
 * idles a second, checks that the page is on top and returns its web view; each call pushes a new
 * page over the earlier ones. Authorize is a shared singleton, so every test logs out afterwards.
 */
package com.dalmenia.betdroid_lib.portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebViewClient;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.brandconfig.AppUrls;
import com.dalmenia.betdroid_lib.carousel.CarouselProvider;
import com.dalmenia.betdroid_lib.carousel.CarouselType;
import com.dalmenia.betdroid_lib.carousel.item.CarouselItem;
import com.dalmenia.betdroid_lib.login.Authorize;
import com.dalmenia.betdroid_lib.login.UserData;
import com.dalmenia.betdroid_lib.ui.animation.SlideDirection;
import com.dalmenia.betdroid_lib.ui.activity.CommonWebViewActivity;
import com.dalmenia.betdroid_lib.ui.fragment.LoginFragment;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.web.BaseWebView;
import com.dalmenia.wrapper_vistabet_gr.ui.activity.HomeActivitySWVBGR;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PortalPagesTest {

    /**
     * JUnit makes a new test instance per test method, so each test gets its own freshly set-up
     * home activity.
     */
    private final HomeActivity home = Robolectric.buildActivity(HomeActivitySWVBGR.class).setup().get();

    @After
    public void logOut() {
        // Without the logout, a session from one test would carry into the next through the
        // Authorize singleton.
        Authorize.instance().logout(home);
    }

    /** Taps the carousel item and returns the web view of the page on top. */
    private BaseWebView open(CarouselType type) {
        // Every main bar item of the given type is requested; if none matches, the check on
        // top-page type below fails.
        for (CarouselItem item : CarouselProvider.instance().getMainBarItems()) {
            if (item.getType() == type) {
                home.getHomeFManager().onRequestEntity(item);
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(type, home.getHomeFManager().peekContentStackDescription()[0].getCarouselType());
        ViewGroup content = home.findViewById(R.id.home_content_container);
        // The newest page is the container's last child, and its web view is that page's first
        // child; the cast fails if that layout changes.
        return (BaseWebView) ((ViewGroup) content.getChildAt(content.getChildCount() - 1)).getChildAt(0);
    }

    @Test
    public void eachPortalPageLoadsItsUrl() {
        assertEquals(AppUrls.portal().getPromotions(), shadowOf(open(CarouselType.PROMOTIONS)).getLastLoadedUrl());
        assertEquals(AppConfig.instance().getPortalUrl("liveCasinoLobby"),
                shadowOf(open(CarouselType.LIVE_CASINO)).getLastLoadedUrl());
        assertEquals(AppConfig.instance().getPortalUrl("casinoLobby"),
                shadowOf(open(CarouselType.CASINO)).getLastLoadedUrl());
    }

    @Test
    public void lobbyOpensGamesInTheGameScreenAndReloadsSignedInAfterLogin() {
        BaseWebView live = open(CarouselType.LIVE_CASINO);
        BaseWebView lobby = open(CarouselType.CASINO);
        WebViewClient client = shadowOf(lobby).getWebViewClient();
        String game = "http://localhost:8089/portal/casino/game?id=roulette";
        // A lobby URL with an extra query parameter returns false and stays in the lobby's web
        // view.
        assertFalse(client.shouldOverrideUrlLoading(lobby, AppConfig.instance().getPortalUrl("casinoLobby") + "&cat=slots"));
        // A game URL is consumed and starts the game screen instead of loading in the lobby.
        assertTrue(client.shouldOverrideUrlLoading(lobby, game));
        assertEquals(game, shadowOf(home).getNextStartedActivity().getStringExtra("intent.extra.transferred.url"));

        // Signed in on the login page over the lobby: the lobby shows the session once uncovered.
        home.getHomeFManager().openLogin(SlideDirection.DOWN, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The login is set directly on Authorize; the lobby's reload shows up only after back
        // uncovers it.
        Authorize.instance().onLoggedIn(new UserData("maria", "maria@example.com", "GR", "127.0.0.1"), "tok9");
        // Closes the login page; the idle lets the uncovered lobby reload with the session key.
        home.getHomeFManager().onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(AppConfig.instance().getPortalUrl("casinoLobby") + "&sessionKey=tok9",
                shadowOf(lobby).getLastLoadedUrl());
        // The covered live-casino lobby shows the session too once it is on top again.
        home.getHomeFManager().onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(AppConfig.instance().getPortalUrl("liveCasinoLobby") + "&sessionKey=tok9",
                shadowOf(live).getLastLoadedUrl());
    }

    @Test
    public void promotionTapsAreRoutedByKind() {
        BaseWebView page = open(CarouselType.PROMOTIONS);
        WebViewClient client = shadowOf(page).getWebViewClient();
        String homeUrl = AppUrls.portal().getPromotions();
        // The page lifecycle is driven by hand, so the client sees the promotions home page as
        // loaded before the taps below.
        client.onPageStarted(page, homeUrl, null);
        client.onPageFinished(page, homeUrl);
        ShadowActivity shadowHome = shadowOf(home);

        // A PDF link is consumed and handed out as an ACTION_VIEW intent carrying the URL as data.
        assertTrue(client.shouldOverrideUrlLoading(page, "http://localhost:8089/portal/promotions/terms.pdf"));
        Intent pdf = shadowHome.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pdf.getAction());
        assertEquals("http://localhost:8089/portal/promotions/terms.pdf", pdf.getDataString());

        // An app-scheme link relaunches the home activity with the link as data, the same path as
        // the deep links in the navigation test.
        assertTrue(client.shouldOverrideUrlLoading(page, "appscheme://sports"));
        Intent deepLink = shadowHome.getNextStartedActivity();
        assertEquals(HomeActivitySWVBGR.class.getName(), deepLink.getComponent().getClassName());
        assertEquals("appscheme://sports", deepLink.getDataString());

        String offer = "http://localhost:8089/portal/promotions/offer?id=welcome";
        // Other promotion pages open in CommonWebViewActivity, which gets the URL through the
        // transfer extra.
        assertTrue(client.shouldOverrideUrlLoading(page, offer));
        Intent other = shadowHome.getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), other.getComponent().getClassName());
        assertEquals(offer, other.getStringExtra("intent.extra.transferred.url"));

        // A portal login link is consumed and opens the login page. After sign-in, the page loads
        // the rurl target with lang=en and the session key appended: offer?id=welcome becomes
        // offer?id=welcome&lang=en&sessionKey=tok1.
        assertTrue(client.shouldOverrideUrlLoading(page, "http://localhost:8089/en/portal/login?rurl=" + offer));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(home.getHomeFManager().getCurrentVisibleFragment() instanceof LoginFragment);
        Authorize.instance().onLoggedIn(new UserData("maria", "maria@example.com", "GR", "127.0.0.1"), "tok1");
        // No idle runs between the login and this check, so the reload happens within onLoggedIn.
        assertEquals(offer + "&lang=en&sessionKey=tok1", shadowOf(page).getLastLoadedUrl());

        // This link is consumed, logs the player out and blanks the page, all within the call.
        assertTrue(client.shouldOverrideUrlLoading(page, "appscheme://nosso"));
        assertFalse(Authorize.instance().isLoggedIn());
        assertEquals("about:blank", shadowOf(page).getLastLoadedUrl());
    }
}
