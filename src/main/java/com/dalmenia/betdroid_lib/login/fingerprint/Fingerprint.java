package com.dalmenia.betdroid_lib.login.fingerprint;

import com.dalmenia.betdroid_lib.BetdroidApplication;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

/**
 * The device's fingerprint reader: Samsung Pass where the device offers it, else the platform's.
 */
public class Fingerprint {

    /**
     * One kind of fingerprint reader.
     */
    public interface Identifier {
        boolean hasEnrolledFingerprint();

        boolean isEnabled();

        void showSettings();

        void startIdentify(FingerprintManagerCompat.AuthenticationCallback callback);

        void stopIdentify();
    }

    private static Fingerprint sInstance;

    private Identifier mIdentifier;

    public static synchronized Fingerprint instance() {
        if (sInstance == null) {
            sInstance = new Fingerprint();
        }
        return sInstance;
    }

    public synchronized Identifier getCurrentIdentifier() {
        if (mIdentifier == null) {
            Identifier samsung = new SamsungIdentifier(BetdroidApplication.instance());
            mIdentifier = samsung.isEnabled() ? samsung : new CompatIdentifier(BetdroidApplication.instance());
        }
        return mIdentifier;
    }

    /**
     * Whether the device reads fingerprints and the user has enrolled one.
     */
    public boolean hasEnrolledFingerprints() {
        Identifier identifier = getCurrentIdentifier();
        return identifier.isEnabled() && identifier.hasEnrolledFingerprint();
    }
}
