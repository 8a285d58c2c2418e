package com.samsung.android.sdk.pass;

import android.content.Context;

/**
 * Stand-in for the Samsung Pass fingerprint reader. The SDK is not available here: no finger is
 * registered and identifying is refused.
 */
public class SpassFingerprint {

    /** Hears an identification: its status (0 success), then its end. */
    public interface IdentifyListener {
        void onFinished(int status);

        void onReady();

        void onStarted();

        void onCompleted();
    }

    public SpassFingerprint(Context context) {
    }

    public boolean hasRegisteredFinger() {
        return false;
    }

    public void startIdentify(IdentifyListener listener) {
        throw new SpassInvalidStateException("Samsung Pass is not available", 0);
    }

    public void cancelIdentify() {
        throw new IllegalStateException("No identification is running");
    }

    /** The guide text for a poor scan. */
    public CharSequence getGuideForPoorQuality() {
        return "";
    }
}
