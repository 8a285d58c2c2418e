package com.dalmenia.betdroid_lib.portal;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.LoginListener;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.carousel.CarouselType;
import com.dalmenia.betdroid_lib.login.Authorize;
import com.dalmenia.betdroid_lib.login.Session;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.activity.WebCasinoGamesActivity;
import com.dalmenia.betdroid_lib.web.BaseWebViewClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The casino controller: loads the casino and live-casino lobbies into the home pages, opens the
 * lobby's games in {@link WebCasinoGamesActivity} and tells the open games when the user logs out.
 * The lobby addresses are the settings' portal URLs "casinoLobby" and "liveCasinoLobby".
 */
public class Casino implements LoginListener {

    /**
     * An open casino page that follows the casino's state.
     */
    public interface StateListener {
        void onCasinoLogout();

        void onDisabled();

        void onEnabled();

        void setForceReloadCasinoLobby();
    }

    /** Weakly held: a game screen that is gone drops out by itself. */
    private final Set<StateListener> mStateListeners =
            Collections.newSetFromMap(new WeakHashMap<StateListener, Boolean>());
    /** The lobbies that load again when they next show (after login or logout, or a closed game). */
    private final Set<CarouselType> mForceReloadLobbies = EnumSet.noneOf(CarouselType.class);

    public Casino() {
        Authorize.instance().addLoginListener(this);
    }

    /**
     * Games play media on their own and open pop-up windows.
     */
    public void tuneWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        BetdroidApplication.instance().getBrowserController().setupDefaultWebSettings(settings);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setSupportMultipleWindows(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
    }

    /**
     * Links inside a lobby load in place; any other link is a game and opens in its own screen.
     */
    public WebViewClient createLobbyWebViewClient(HomeActivity activity) {
        return new BaseWebViewClient(activity, false, false) {
            @Override
            public boolean onShouldOverrideUrlLoading(WebView view, Uri uri, String url) {
                if (isLobbyUrl(uri)) {
                    return false;
                }
                mActivity.startActivity(new Intent(mActivity, WebCasinoGamesActivity.class)
                        .putExtra("intent.extra.transferred.url", url));
                return true;
            }
        };
    }

    public void onPauseLobby() {
        // The lobby keeps its page while another page covers it.
    }

    /**
     * Loads the lobby of the carousel type unless the web view shows it already; a forced reload
     * (after login or logout, or a closed game) loads it in every case.
     */
    public void onResumeLobby(WebView webView, CarouselType carouselType) {
        String lobbyUrl = getLobbyUrl(carouselType);
        String current = webView.getUrl();
        if (mForceReloadLobbies.remove(carouselType) || current == null
                || !Portal.staticPartsEquals(Uri.parse(current), Uri.parse(lobbyUrl))) {
            webView.loadUrl(lobbyUrl);
        }
    }

    /**
     * Whether a lobby waits to load again; onResumeLobby loads the one of its type.
     */
    public boolean isForceReloadLobby() {
        return !mForceReloadLobbies.isEmpty();
    }

    /**
     * The game page's client; the game screen follows the casino's state from now on. A page that
     * goes "back to the app" closes the game.
     */
    public CasinoPageClient createGameWebViewClient(WebCasinoGamesActivity activity) {
        mStateListeners.add(activity);
        return new CasinoPageClient(activity) {
            @Override
            public boolean onShouldOverrideUrlLoading(WebView view, Uri uri, String url) {
                if (backToLobby(url)) {
                    mActivity.finish();
                    return true;
                }
                return false;
            }
        };
    }

    /**
     * A closed game may have changed what the lobby shows (balance, last games).
     */
    public void onPauseGame(Activity activity, WebView webView) {
        if (activity.isFinishing()) {
            forceReloadLobbies();
        }
    }

    public void onResumeGame(Activity activity, WebView webView) {
        // The game page keeps its own state; nothing to restore.
    }

    private void forceReloadLobbies() {
        mForceReloadLobbies.add(CarouselType.CASINO);
        mForceReloadLobbies.add(CarouselType.LIVE_CASINO);
    }

    /**
     * With a session the lobby opens signed in: "&sessionKey=" follows the settings' query.
     */
    String getLobbyUrl(CarouselType carouselType) {
        String url = AppConfig.instance().getPortalUrl(
                carouselType == CarouselType.LIVE_CASINO ? "liveCasinoLobby" : "casinoLobby");
        if (Authorize.instance().isLoggedIn()) {
            url = url + "&sessionKey=" + Session.instance().getSsoTokenString();
        }
        return url;
    }

    private boolean isLobbyUrl(Uri uri) {
        return Portal.staticPartsEquals(uri, Uri.parse(AppConfig.instance().getPortalUrl("casinoLobby")))
                || Portal.staticPartsEquals(uri, Uri.parse(AppConfig.instance().getPortalUrl("liveCasinoLobby")));
    }

    @Override
    public void receiveLoginMessage() {
        forceReloadLobbies();
        for (StateListener listener : new ArrayList<>(mStateListeners)) {
            listener.setForceReloadCasinoLobby();
        }
    }

    @Override
    public void receiveLoginFailMessage() {
    }

    @Override
    public void receiveLogoutMessage() {
        forceReloadLobbies();
        for (StateListener listener : new ArrayList<>(mStateListeners)) {
            listener.onCasinoLogout();
        }
    }
}
