/*
 * Drives the casino lobby page. The base controller builds the web view from this class's clients,
 * and the application's casino controller then tunes it and handles pausing, resuming and forced
 * reloads of the lobby. Navigation reports one casino entry, and opening the page starts no
 * fragment transition.
 */
package com.dalmenia.betdroid_lib.portal;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.dalmenia.betdroid_lib.carousel.CarouselType;
import com.dalmenia.betdroid_lib.content_description.ContentDescription;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.web.chromeclient.ExternalWindowWebChromeClient;
import com.dalmenia.betdroid_lib.web.chromeclient.ProgressWebChromeClient;

public class CasinoLobbyPageController extends PortalHomePageController {
    /**
     * Assigned in the constructor after the base constructor has run, and every later hook relies
     * on it being set.
     */
    private Casino mController;

    public CasinoLobbyPageController(HomeActivity activity, ContentDescription[] description) {
        super(activity, description);
        mController = activity.getBetdroidApplication().getCasinoController();
    }

    @Override
    public WebView createWebView(ProgressBar progressBar) {
        // The base call asks getWebViewClient and getWebChromeClient for clients, so the lobby
        // client is already in place before tuning.
        super.createWebView(progressBar);
        mController.tuneWebView(mWebView);
        return mWebView;
    }

    @Override
    public ContentDescription[] getNavigationDescription() {
        return new ContentDescription[]{new ContentDescription(CarouselType.CASINO)};
    }

    @Override
    public WebChromeClient getWebChromeClient(ProgressBar progressBar) {
        return new ExternalWindowWebChromeClient(new ProgressWebChromeClient(progressBar));
    }

    @Override
    public int getActiveIndex() {
        return 0;
    }

    @Override
    public WebViewClient getWebViewClient() {
        return mController.createLobbyWebViewClient(mHomeActivity);
    }

    @Override
    public void onOpening(boolean isLeft) {
    }

    @Override
    public void onPause() {
        super.onPause();
        mController.onPauseLobby();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Index 0 of the navigation array supplies the carousel type. Here that is always CASINO,
        // but a subclass that returns another array must keep it non-empty.
        mController.onResumeLobby(mWebView, getNavigationDescription()[0].getCarouselType());
    }

    @Override
    public void onUncover() {
        super.onUncover();
        if (mController.isForceReloadLobby()) {
            mController.onResumeLobby(mWebView, getNavigationDescription()[0].getCarouselType());
        }
    }
}
