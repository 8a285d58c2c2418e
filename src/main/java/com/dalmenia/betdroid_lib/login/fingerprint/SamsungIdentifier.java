/*
 * Implements Fingerprint.Identifier on the Spass SDK and translates its identify results into
 * FingerprintManagerCompat.AuthenticationCallback calls. onFinished records the outcome of a scan
 * in success and needRetryIdentify. onCompleted then either restarts identification after 100 ms,
 * reports an error, or does nothing after a success. onReadyIdentify marks a request in flight;
 * startIdentify and stopIdentify guard on it, and stopIdentify clears it so onCompleted ends
 * quietly. Failed scans reach the callback as help or error, never as onAuthenticationFailed.
 */
package com.dalmenia.betdroid_lib.login.fingerprint;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.util.Logger;
import com.samsung.android.sdk.pass.SpassInvalidStateException;
import com.samsung.android.sdk.pass.Spass;
import com.samsung.android.sdk.pass.SpassFingerprint;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

class SamsungIdentifier implements Fingerprint.Identifier {

    /**
     * Bound to the main looper and used only for the delayed restart, which stopIdentify clears.
     */
    private final Handler mHandler;
    private final Context mContext;

    private SpassFingerprint mSpassFingerprint;
    private final Spass mSpass;
    private FingerprintManagerCompat.AuthenticationCallback mCallback;

    private boolean isFeatureEnabled_fingerprint = false;
    private boolean onReadyIdentify;
    private boolean success;
    private boolean needRetryIdentify;

    public SamsungIdentifier(Context context) {
        mContext = context;
        mSpass = new Spass();
        mHandler = new Handler(Looper.getMainLooper());

        // If initialization throws, the feature stays disabled and mSpassFingerprint stays null,
        // so hasEnrolledFingerprint returns false.
        try {
            mSpass.initialize(mContext);
            isFeatureEnabled_fingerprint = mSpass.isFeatureEnabled(0);
        } catch (Exception e)
        {}
        if (isFeatureEnabled_fingerprint) {
            mSpassFingerprint = new SpassFingerprint(mContext);
        }
    }

    @Override
    public boolean hasEnrolledFingerprint() {
        try {
            // SDK exceptions are logged and treated as no enrolled finger.
            return mSpassFingerprint != null && isEnabled() && mSpassFingerprint.hasRegisteredFinger();
        } catch (Exception e) {
            Logger.e(e);
        }
        return false;
    }

    @Override
    public boolean isEnabled() {
        return isFeatureEnabled_fingerprint;
    }

    @Override
    public void showSettings() {
        final Intent intent = new Intent(Settings.ACTION_SETTINGS);
        // Opens the general settings screen. The NEW_TASK flag is needed when mContext is not an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    @Override
    public void startIdentify(FingerprintManagerCompat.AuthenticationCallback callback) {
        // Stored before starting, because the SDK listener reports every outcome through
        // mCallback.
        mCallback = callback;
        startIdentify();
    }

    @Override
    public void stopIdentify() {
        // Drops a restart that onCompleted has scheduled, then is a no-op unless a request is in
        // flight. With onReadyIdentify cleared, onCompleted ends the request without a restart.
        mHandler.removeCallbacksAndMessages(null);
        if (!onReadyIdentify) {
            Logger.e(Logger.Type.Autologin ,
                    "SamsungIddentifier.stopIdentify() \"Please request Identify first\"");
            return;
        }
        try {
            if (mSpassFingerprint != null) {
                mSpassFingerprint.cancelIdentify();
            }
        } catch (IllegalStateException e) {
            Logger.e(e);
        }

        onReadyIdentify = false;
        needRetryIdentify = false;
    }

    private void startIdentify() {
        // Only one request may be in flight at a time; a second start is logged and ignored.
        if (onReadyIdentify) {
            Logger.e(Logger.Type.Autologin, "SamsungIddentifier.startIdentify() \"The previous " +
                    "request is remained. Please finished or cancel first\"");
            return;
        }

        try {
            // Set before the SDK call so a re-entrant start is rejected. Both exception paths
            // clear it so a later start can try again, and only a SpassInvalidStateException with
            // type 1 is logged.
            onReadyIdentify = true;
            if (mSpassFingerprint != null) {
                mSpassFingerprint.startIdentify(mIdentifyListener);
            }
        } catch (SpassInvalidStateException e) {
            onReadyIdentify = false;
            if (e.getType() == 1) {
                Logger.e(e);
            }
        } catch (IllegalStateException e) {
            onReadyIdentify = false;
        }
    }

    private SpassFingerprint.IdentifyListener mIdentifyListener = new SpassFingerprint.IdentifyListener() {
        @Override
        public void onFinished(int id) {
            // Retry is the default. For example, id 0 succeeds, and id 51 ends without a message,
            // so onCompleted reports an error. Ids 8 and 4 retry silently, id 12 retries after the
            // SDK's guide text, and any other id retries after "not recognized".
            needRetryIdentify = true;
            if (id == 0) {
                // Passes a null result, which FingerprintIdentifierDialogFragment's success
                // handler never reads.
                mCallback.onAuthenticationSucceeded(null);
                needRetryIdentify = false;
                success = true;
            } else if (id == 51) {
                needRetryIdentify = false;

            } else if (id != 8 && id != 4) {
                // 12: poor scan quality, the SDK supplies its own guidance text
                if (id == 12) {
                    mCallback.onAuthenticationHelp(-1, mSpassFingerprint.getGuideForPoorQuality());
                } else {
                    // In FingerprintIdentifierDialogFragment, help shows the text with the timed
                    // reset but does not advance its failure count.
                    mCallback.onAuthenticationHelp(-1, mContext.getString(R.string.fingerprint_not_recognized));
                }
            }
        }

        @Override
        public void onReady() {
        }

        @Override
        public void onStarted() {
        }

        @Override
        public void onCompleted() {
            // A request that stopIdentify ended completes without a restart or an error.
            if (!onReadyIdentify) {
                return;
            }
            onReadyIdentify = false;

            // Restarts after 100 ms through mHandler, so a stopIdentify before then cancels the
            // restart.
            if (needRetryIdentify) {
                needRetryIdentify = false;
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startIdentify();
                    }
                }, 100L);
            } else {
                // FingerprintIdentifierDialogFragment treats -1 as a real error: it shows the
                // text, dismisses after its timeout and reports -1.
                if (!success) {
                    mCallback.onAuthenticationError(-1, mContext.getString(R.string.fingerprint_not_recognized));
                }
            }
            // Cleared so the next request starts without a recorded success.
            success = false;
        }
    };

}
