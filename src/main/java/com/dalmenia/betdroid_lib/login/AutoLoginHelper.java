package com.dalmenia.betdroid_lib.login;

import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.crypt.KeySafe;
import com.dalmenia.betdroid_lib.login.fingerprint.Fingerprint;
import com.dalmenia.betdroid_lib.login.fingerprint.FingerprintIdentifierDialogFragment;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.animation.SlideDirection;
import com.dalmenia.betdroid_lib.util.Logger;

/**
 * Logs the user in by itself with the credentials the key safe keeps from the last login: at
 * start (AutoLoginTrigger) and from the UI. With fingerprint login on, the user's finger unlocks
 * the login first; giving up on it opens the login page.
 */
public class AutoLoginHelper {

    private static AutoLoginHelper sInstance;

    /** Set when fingerprint login gave up and sent the user to the login page. */
    private boolean mOpenedLoginPage;

    /** Stored credentials the server refused are dropped, so they are not tried again. */
    private final Authorize.LoginProcedureListener mRefusedListener = (statusId, errorId) -> {
        if (statusId == 401) {
            KeySafe.getInstance().clear();
        }
    };

    public static synchronized AutoLoginHelper getInstance() {
        if (sInstance == null) {
            sInstance = new AutoLoginHelper();
        }
        return sInstance;
    }

    /**
     * Logs in with the stored credentials, unless someone is logged in, nothing is stored or the
     * user was sent to the login page.
     */
    public void startTryBackgroundLogin(HomeActivity activity, boolean fromUI) {
        KeySafe keySafe = KeySafe.getInstance();
        if (Authorize.instance().isLoggedIn() || mOpenedLoginPage || !keySafe.isUnlocked()) {
            return;
        }
        Authorize.wasAutoLoginFromUI.set(fromUI);
        if (Prefs.isFingerprintLogin(activity) && Fingerprint.instance().hasEnrolledFingerprints()) {
            FingerprintIdentifierDialogFragment dialog = new FingerprintIdentifierDialogFragment();
            dialog.setListener(new FingerprintIdentifierDialogFragment.Listener() {
                @Override
                public void onAuthenticationError(int errorId) {
                    Logger.i(Logger.Type.TouchId, "fingerprint login ended: " + errorId);
                }

                @Override
                public void onAuthenticationSuccess() {
                    login(activity);
                }

                @Override
                public void onOpenLoginPage(String jsonToWebView) {
                    Logger.i(Logger.Type.TouchId, jsonToWebView);
                    activity.getHomeFManager().openLogin(SlideDirection.DOWN, false);
                }
            });
            dialog.show(activity);
            return;
        }
        login(activity);
    }

    private void login(HomeActivity activity) {
        KeySafe keySafe = KeySafe.getInstance();
        Logger.i(Logger.Type.Autologin, "auto login of " + keySafe.getUserName());
        Authorize.instance().login(activity, keySafe.getUserName(), keySafe.getPassword(), mRefusedListener);
    }

    public void setOpenedLoginPage(boolean openedLoginPage) {
        mOpenedLoginPage = openedLoginPage;
    }

    /**
     * A fingerprint dialog is listening again: the user is not on the login page for it.
     */
    public void onResumeFingerprintFragment() {
        mOpenedLoginPage = false;
    }
}
