package com.samsung.android.sdk.pass;

import android.content.Context;

/**
 * Stand-in for the Samsung Pass fingerprint reader (l = hasRegisteredFinger, m = startIdentify,
 * f = cancelIdentify, k = the guide text for a poor scan). The SDK is not available here: no
 * finger is registered and identifying is refused.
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

    public boolean l() {
        return false;
    }

    public void m(IdentifyListener listener) {
        throw new SpassInvalidStateException("Samsung Pass is not available", 0);
    }

    public void f() {
        throw new IllegalStateException("No identification is running");
    }

    public CharSequence k() {
        return "";
    }
}
