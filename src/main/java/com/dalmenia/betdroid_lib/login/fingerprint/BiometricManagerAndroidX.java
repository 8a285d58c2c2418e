/*
 * Runs the fingerprint login on androidx's prompt: showBiometricPrompt builds the prompt info with
 * a localised title, description and cancel text, and passes success and errors to the listener
 * from setListener, which may be null; the library reports a cancel press as an error. Failed
 * fingerprints are counted per prompt, and the third one cancels the prompt, flags AutoLoginHelper
 * so background logins stop, and hands the listener the login-page message.
 */
package com.dalmenia.betdroid_lib.login.fingerprint;

import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.login.AutoLoginHelper;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.util.LocaleHelper;
import com.dalmenia.betdroid_lib.util.UiHelper;

/**
 * The fingerprint login through androidx's BiometricPrompt. Success and errors go to the
 * listener; the third unrecognised finger gives up for the login page, as the fingerprint dialog
 * does.
 */
public class BiometricManagerAndroidX {

    private FingerprintIdentifierDialogFragment.Listener mListener;
    private int mFailures;

    public void setListener(FingerprintIdentifierDialogFragment.Listener listener) {
        mListener = listener;
    }

    public void showBiometricPrompt(HomeActivity activity) {
        mFailures = 0;
        BiometricPrompt.PromptInfo info = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(UiHelper.replaceAppName(activity, LocaleHelper.getString(activity, R.string.fingerprint_dialog_title_sports)))
                .setDescription(LocaleHelper.getString(activity, R.string.fingerprint_description))
                .setNegativeButtonText(LocaleHelper.getString(activity, R.string.login_cancel_button_text))
                .build();
        // A one-element array lets the callback reach the prompt it is passed to, which does not
        // exist yet when the callback is created.
        final BiometricPrompt[] prompt = new BiometricPrompt[1];
        prompt[0] = new BiometricPrompt(activity, ContextCompat.getMainExecutor(activity),
                new BiometricPrompt.AuthenticationCallback() {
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
                        // Same count as the platform prompt: the third failure makes mFailures 3
                        // and gives up.
                        if (++mFailures > 2) {
                            prompt[0].cancelAuthentication();
                            AutoLoginHelper.getInstance().setOpenedLoginPage(true);
                            if (mListener != null) {
                                // Same message that the platform prompt sends.
                                mListener.onOpenLoginPage(BiometricManager.openLoginPageJson());
                            }
                        }
                    }
                });
        // Shows the prompt; answers come back through the callback on the main executor.
        prompt[0].authenticate(info);
    }
}
