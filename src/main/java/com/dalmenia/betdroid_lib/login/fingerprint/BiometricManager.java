/*
 * Runs the fingerprint login on the platform prompt: showBiometricPrompt builds it with a
 * localised title, description and cancel button, and passes success, errors and a cancel press to
 * the listener from setListener, which may be null. Failed fingerprints are counted per prompt;
 * the third one cancels the prompt, flags AutoLoginHelper so background logins stop, and hands the
 * listener the message that openLoginPageJson builds.
 */
package com.dalmenia.betdroid_lib.login.fingerprint;

import android.hardware.biometrics.BiometricPrompt;
import android.os.CancellationSignal;

import androidx.annotation.RequiresApi;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.login.AutoLoginHelper;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.util.LocaleHelper;
import com.dalmenia.betdroid_lib.util.UiHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fingerprint login through the system's BiometricPrompt (API 28+). Success and errors go to
 * the listener, cancel as ERROR_CANCELLED_BY_USER; the third unrecognised finger gives up for the
 * login page, as the fingerprint dialog does.
 */
@RequiresApi(28)
public class BiometricManager {

    private FingerprintIdentifierDialogFragment.Listener mListener;
    private int mFailures;

    public void setListener(FingerprintIdentifierDialogFragment.Listener listener) {
        mListener = listener;
    }

    public void showBiometricPrompt(HomeActivity activity) {
        // Each prompt starts with a fresh count, so failures from an earlier prompt don't shorten
        // the next one.
        mFailures = 0;
        // Kept so the failure callback can close this prompt from inside it.
        final CancellationSignal cancel = new CancellationSignal();
        BiometricPrompt prompt = new BiometricPrompt.Builder(activity)
                .setTitle(UiHelper.replaceAppName(activity, LocaleHelper.getString(activity, R.string.fingerprint_dialog_title_sports)))
                .setDescription(LocaleHelper.getString(activity, R.string.fingerprint_description))
                .setNegativeButton(LocaleHelper.getString(activity, R.string.login_cancel_button_text),
                        activity.getMainExecutor(), (dialog, which) -> {
                            if (mListener != null) {
                                mListener.onAuthenticationError(FingerprintIdentifierDialogFragment.ERROR_CANCELLED_BY_USER);
                            }
                        })
                .build();
        // Callbacks run on the main executor, so the listener and mFailures are only used on the
        // UI thread.
        prompt.authenticate(cancel, activity.getMainExecutor(), new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                if (mListener != null) {
                    mListener.onAuthenticationSuccess();
                }
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                if (mListener != null) {
                    mListener.onAuthenticationError(errorCode);
                }
            }

            @Override
            public void onAuthenticationFailed() {
                // Pre-increment: the first and second failures only count, and the third makes
                // mFailures 3, which is above 2, so the prompt gives up.
                if (++mFailures > 2) {
                    cancel.cancel();
                    // While this is set, AutoLoginHelper.startTryBackgroundLogin returns at once,
                    // until onResumeFingerprintFragment or setOpenedLoginPage(false) clears it.
                    AutoLoginHelper.getInstance().setOpenedLoginPage(true);
                    if (mListener != null) {
                        mListener.onOpenLoginPage(openLoginPageJson());
                    }
                }
            }
        });
    }

    /**
     * The web message that opens the login page after a failed fingerprint login.
     */
    static String openLoginPageJson() {
        try {
            // Yields
            // {"eventName":"OPEN_LOGIN_SCREEN","parameters":{"errorReason":"biometricLoginFailed"}};
            // BiometricManagerAndroidX uses it too.
            return new JSONObject().put("eventName", "OPEN_LOGIN_SCREEN")
                    .put("parameters", new JSONObject().put("errorReason", "biometricLoginFailed")).toString();
        } catch (JSONException e) {
            // put only throws for a null name or a non-finite number, and neither is possible
            // here, so the checked exception becomes an unchecked one.
            throw new IllegalStateException(e);
        }
    }
}
