/*
 * Runs a fingerprint identification while the dialog is resumed and turns the results into
 * on-screen status, a delayed dismissal and calls on a Listener. startListening hands
 * mAuthenticationCallback to Fingerprint.instance()'s current identifier. A success shows the
 * success state, then calls the listener and dismisses after SUCCESS_DELAY_MILLIS. An error shows
 * its text, then dismisses after ERROR_TIMEOUT_MILLIS. The third failed match passes an
 * OPEN_LOGIN_SCREEN JSON string to the listener instead. onDismiss reports mLastErrorId unless a
 * success was recorded, and show() may open a biometric prompt manager in place of this dialog.
 */
package com.dalmenia.betdroid_lib.login.fingerprint;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.crypt.KeySafe;
import com.dalmenia.betdroid_lib.login.AutoLoginHelper;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.dialog.AbstractDialogFragment;
import com.dalmenia.betdroid_lib.util.LocaleHelper;
import com.dalmenia.betdroid_lib.util.Logger;
import com.dalmenia.betdroid_lib.util.UiHelper;
import com.dalmenia.kibana.model.KibanaBioMetricEvent;
import com.dalmenia.kibana.model.KibanaEventTracker;
import com.google.gson.JsonObject;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import org.json.JSONException;
import org.json.JSONObject;

public class FingerprintIdentifierDialogFragment extends AbstractDialogFragment {

    /**
     * SUCCESS_DELAY_MILLIS keeps the success icon and text visible before the listener runs.
     * ERROR_TIMEOUT_MILLIS is both the delay before dismissing after an error and the delay before
     * status text falls back to the hint.
     */
    public static final long SUCCESS_DELAY_MILLIS = 400L;
    public static final long ERROR_TIMEOUT_MILLIS = 2000L;

    /**
     * Sentinel reported to the listener when no error code was recorded, as after the cancel
     * button, or when show() catches an exception.
     */
    public static final int ERROR_CANCELLED_BY_USER = -1;

    public static String TAG = "FingerprintAuthenticationDialogFragment";

    /**
     * Only onAuthenticationError changes this, and onDismiss passes it to the listener.
     */
    private int mLastErrorId = ERROR_CANCELLED_BY_USER;
    private FingerprintManagerCompat mFingerprintManager;
    private Listener mListener;

    private ImageView mIcon;
    private TextView mErrorTextView;
    private View mCancelButton;

    /**
     * Set only in onAuthenticationSucceeded; it keeps onDismiss from reporting an error for a
     * successful identification.
     */
    private boolean isAuthenticationSucceed;

    /**
     * Every handler touches mIcon or mErrorTextView, so callbacks must not arrive before
     * onCreateView has assigned them.
     */
    private FingerprintManagerCompat.AuthenticationCallback mAuthenticationCallback
            = new FingerprintManagerCompat.AuthenticationCallback() {

        @Override
        public void onAuthenticationError(int errorCode, CharSequence errString) {
            super.onAuthenticationError(errorCode, errString);
            Logger.e(Logger.Type.TouchId, "fingerprint-onAuthenticationError");
            // A cancelled identification is ignored entirely: no message, no delayed dismissal, and
            // mLastErrorId is left unchanged.
            if (errorCode == FingerprintManager.FINGERPRINT_ERROR_CANCELED) {
                return;
            }
            showError(errString);
            mLastErrorId = errorCode;
            // Posted on mIcon so it runs on the view's thread after the error text has been
            // visible for ERROR_TIMEOUT_MILLIS.
            mIcon.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // After the delay the fragment may be detached, and then getFragmentManager()
                    // returns null. In that case both the event and the dismissal are skipped.
                    if (getFragmentManager() != null) {
                        sendBioMetricKibanaEvent("false");
                        dismissAllowingStateLoss();
                    }
                }
            }, ERROR_TIMEOUT_MILLIS);
        }

        @Override
        public void onAuthenticationFailed() {
            super.onAuthenticationFailed();
            Logger.e(Logger.Type.TouchId, "fingerprint-onAuthenticationFailed");
            // The counter is reset only by a success. For example, the first two failures (counts
            // 1 and 2) show "not recognized", and the third makes the count 3 > 2, which opens the
            // login page.
            touchIdFailureCount ++;

            if (touchIdFailureCount > 2) {
                // Yields
                // {"eventName":"OPEN_LOGIN_SCREEN","parameters":{"errorReason":"biometricLoginFailed"}}.
                // The Gson object is re-parsed into an org.json object so it nests as an object.
                JSONObject openLoginScreenJson = new JSONObject();
                try {
                    openLoginScreenJson.put("eventName", "OPEN_LOGIN_SCREEN");
                    JsonObject parameters = new JsonObject();
                    parameters.addProperty("errorReason", "biometricLoginFailed");
                    openLoginScreenJson.put("parameters", new JSONObject(parameters.toString()));

                    // Posted, so the listener is read and called after this callback has returned
                    // and the dismissal below has been requested.
                    mIcon.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mListener != null) {
                                mListener.onOpenLoginPage(openLoginScreenJson.toString());
                            }
                        }
                    });

                    AutoLoginHelper.getInstance().setOpenedLoginPage(true);

                    // onDismiss then also calls onAuthenticationError with mLastErrorId, because
                    // no success was recorded.
                    dismiss();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else {
                showError(LocaleHelper.getString(mErrorTextView.getContext(), R.string.fingerprint_not_recognized));
            }
        }

        @Override
        public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
            super.onAuthenticationHelp(helpCode, helpString);
            // Help text reuses the error styling and the timed reset, but it neither counts as a
            // failure nor dismisses the dialog.
            showError(helpString);
        }

        @Override
        public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
            super.onAuthenticationSucceeded(result);

            // isAuthenticationSucceed is set before the delayed dismissal, so onDismiss skips the
            // error report.
            touchIdFailureCount = 0;
            showSuccess();
            isAuthenticationSucceed = true;
            mIcon.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mListener != null) {
                        mListener.onAuthenticationSuccess();
                    }
                    dismissAllowingStateLoss();
                }
            }, SUCCESS_DELAY_MILLIS);

        }
    };

    private BiometricManager biometricManagerROW;
    private BiometricManagerAndroidX biometricManager;
    private int touchIdFailureCount;

    public FingerprintIdentifierDialogFragment() {
        // Below API P both managers stay null, so show() falls back to showing this dialog. The
        // brand-config test matches the one in show(), so the manager created here is the one that
        // branch checks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (BetdroidApplication.instance().getBrandConfig().isStandAloneApp() && !BetdroidApplication.instance().getBrandConfig().isGeocomplyWithStandAlone()) {
                biometricManagerROW = new BiometricManager();
            } else {
                biometricManager = new BiometricManagerAndroidX();
            }
        } else {
            biometricManager = null;
            biometricManagerROW = null;
        }
    }

    /**
     * Removing the pending reset first gives each new message a full ERROR_TIMEOUT_MILLIS before
     * the hint returns.
     */
    private void showError(CharSequence error) {
        mIcon.setImageResource(R.drawable.ic_fingerprint_error);
        mErrorTextView.setText(error);
        mErrorTextView.setTextColor(mErrorTextView.getResources().getColor(R.color.fingerprint_warning_color));
        mErrorTextView.removeCallbacks(mResetErrorTextRunnable);
        mErrorTextView.postDelayed(mResetErrorTextRunnable, ERROR_TIMEOUT_MILLIS);
    }

    private void showSuccess() {
        // Cancels any pending reset so the hint cannot overwrite the success text before the
        // delayed dismissal.
        mErrorTextView.removeCallbacks(mResetErrorTextRunnable);
        mIcon.setImageResource(R.drawable.ic_fingerprint_success);
        mErrorTextView.setTextColor(mIcon.getResources().getColor(R.color.fingerprint_success_color));
        mErrorTextView.setText(LocaleHelper.getString(mErrorTextView.getContext(), R.string.fingerprint_success));
    }

    private void startListening() {
        // Identification starts only if a fingerprint is enrolled and KeySafe is unlocked.
        // Otherwise no callback will arrive, and the dialog stays open until cancelled.
        if (Fingerprint.instance().hasEnrolledFingerprints() && KeySafe.getInstance().isUnlocked()) {
            Fingerprint.instance().getCurrentIdentifier().startIdentify(mAuthenticationCallback);
            mIcon.setImageResource(R.drawable.ic_fp_40px);
        }
    }

    private void stopListening() {
        // Called unconditionally on pause. SamsungIdentifier.stopIdentify only logs and returns
        // when no request is in flight.
        Fingerprint.instance().getCurrentIdentifier().stopIdentify();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The retained instance keeps mListener, the failure count and the success flag across
        // configuration changes.
        setRetainInstance(true);
        mFingerprintManager = FingerprintManagerCompat.from(getActivity());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The window feature must be requested before the dialog's content is set, which is why it
        // is done here.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fingerprint_dialog_container, container, false);
        String title = UiHelper.replaceAppName(v.getContext(), LocaleHelper.getString(v.getContext(), R.string.fingerprint_dialog_title_sports));
        ((TextView) v.findViewById(R.id.dialog_info_title)).setText(title);
        String description = LocaleHelper.getString(v.getContext(), R.string.fingerprint_description);
        ((TextView) v.findViewById(R.id.fingerprint_description)).setText(description);
        mIcon = v.findViewById(R.id.fingerprint_icon);
        mErrorTextView = v.findViewById(R.id.fingerprint_status);

        mCancelButton = v.findViewById(R.id.cancel_button);
        ((TextView) mCancelButton).setText(LocaleHelper.getString(v.getContext(), R.string.login_cancel_button_text));
        // Sends a "false" status event. The dismissal then reaches onDismiss, which reports
        // mLastErrorId (normally ERROR_CANCELLED_BY_USER).
        mCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendBioMetricKibanaEvent("false");
                dismissAllowingStateLoss();
            }
        });

        return v;
    }

    /**
     * Restores the hint colour, text and icon. showError schedules this reset and showSuccess
     * cancels it.
     */
    private Runnable mResetErrorTextRunnable = new Runnable() {
        @Override
        public void run() {
            mErrorTextView.setTextColor(
                    mErrorTextView.getResources().getColor(R.color.fingerprint_hint_color));
            mErrorTextView.setText(
                    LocaleHelper.getString(mErrorTextView.getContext(), R.string.fingerprint_hint));
            mIcon.setImageResource(R.drawable.ic_fp_40px);
        }
    };

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // Every dismissal other than after a success reaches the listener as an error: the cancel
        // button, an error timeout and the login-page path.
        if (!isAuthenticationSucceed && mListener != null) {
            mListener.onAuthenticationError(mLastErrorId);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Identification is tied to the resumed state: it stops on pause and starts fresh on each
        // resume.
        stopListening();
    }

    @Override
    public void onResume() {
        super.onResume();
        startListening();
        AutoLoginHelper.getInstance().onResumeFingerprintFragment();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = WindowManager.LayoutParams.MATCH_PARENT;
            int height = WindowManager.LayoutParams.MATCH_PARENT;
            // The dialog window fills the screen, and its default background is replaced with a
            // transparent one.
            dialog.getWindow()
                    .setLayout(width, height);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    @SuppressLint("NewApi")
    public void show(HomeActivity activity) {
        try {
            // In maintenance mode it returns without showing anything and without notifying the
            // listener.
            if (AppConfig.instance().getGeneralConfig().isEnableMaintenance()) {
                return;
            }
            if (BetdroidApplication.instance().getBrandConfig().isStandAloneApp() && !BetdroidApplication.instance().getBrandConfig().isGeocomplyWithStandAlone()) {
                if (Fingerprint.instance().hasEnrolledFingerprints() && Prefs.isFingerprintLogin(activity)) {
                    if (biometricManagerROW != null) {
                        // The prompt results go to the same listener this dialog would use. If the
                        // activity is not active, nothing is shown and nothing is reported.
                        biometricManagerROW.setListener(mListener);
                        if (activity.isActive()) {
                            biometricManagerROW.showBiometricPrompt(activity);
                        }
                    } else if (activity.getHomeFManager() != null) {
                        activity.getHomeFManager().showDialogFragment(this);
                    }
                }

            } else if (Fingerprint.instance().hasEnrolledFingerprints() && Prefs.isFingerprintLogin(activity)) {
                if (biometricManager != null) {
                    biometricManager.setListener(mListener);

                    if (activity.isActive()) {
                        biometricManager.showBiometricPrompt(activity);
                    }
                } else if (activity.getHomeFManager() != null) {
                    activity.getHomeFManager().showDialogFragment(this);
                }
            }
        }catch (Exception e){
            // Any exception while choosing or showing is logged and reported as
            // ERROR_CANCELLED_BY_USER.
            Logger.e(e);
            if (mListener != null) {
                mListener.onAuthenticationError(ERROR_CANCELLED_BY_USER);
            }
        }
    }

    /**
     * onAuthenticationError receives an identifier's error code or ERROR_CANCELLED_BY_USER.
     * onOpenLoginPage receives the JSON string built after repeated failed matches.
     */
    public interface Listener {
        void onAuthenticationError(int errorId);
        void onAuthenticationSuccess();
        void onOpenLoginPage(String jsonToWebView);
    }

    private void sendBioMetricKibanaEvent(String authenticationStatus){
        // The event is a shared instance, so these fields stay set between sends. Enable and
        // supported are always sent as "true".
        KibanaBioMetricEvent kibanaBioMetricEvent = KibanaBioMetricEvent.getInstance();
        kibanaBioMetricEvent.setAuthenticationStatus(authenticationStatus);
        kibanaBioMetricEvent.setEnable("true");
        kibanaBioMetricEvent.setIsBioMetricSupported("true");
        KibanaEventTracker.getInstance().sendBioMetricEvent();
    }
}
