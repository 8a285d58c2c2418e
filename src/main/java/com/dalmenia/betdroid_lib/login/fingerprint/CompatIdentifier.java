/*
 * Reads fingerprints through the platform's FingerprintManagerCompat. The hardware and enrolment
 * checks go straight to the manager, and showSettings opens the security settings screen.
 * Identification runs under one CancellationSignal, which startIdentify creates and stopIdentify
 * cancels.
 */
package com.dalmenia.betdroid_lib.login.fingerprint;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.core.os.CancellationSignal;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

/**
 * The platform's fingerprint reader.
 */
class CompatIdentifier implements Fingerprint.Identifier {

    private final Context mContext;
    private final FingerprintManagerCompat mManager;
    private CancellationSignal mCancel;

    CompatIdentifier(Context context) {
        mContext = context;
        mManager = FingerprintManagerCompat.from(context);
    }

    @Override
    public boolean hasEnrolledFingerprint() {
        return mManager.hasEnrolledFingerprints();
    }

    @Override
    public boolean isEnabled() {
        return mManager.isHardwareDetected();
    }

    @Override
    public void showSettings() {
        Intent intent = new Intent(Settings.ACTION_SECURITY_SETTINGS);
        // NEW_TASK is needed because mContext need not be an Activity; Fingerprint passes the
        // application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    @Override
    public void startIdentify(FingerprintManagerCompat.AuthenticationCallback callback) {
        // Cancels any scan still running first, so the signal replaced below is never left
        // uncancelled.
        stopIdentify();
        mCancel = new CancellationSignal();
        // Authenticates without a crypto object and with no flags.
        mManager.authenticate(null, 0, mCancel, callback, null);
    }

    @Override
    public void stopIdentify() {
        if (mCancel != null) {
            mCancel.cancel();
            mCancel = null;
        }
    }
}
