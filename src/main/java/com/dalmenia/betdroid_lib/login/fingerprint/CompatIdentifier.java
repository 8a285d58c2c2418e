package com.dalmenia.betdroid_lib.login.fingerprint;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.core.os.CancellationSignal;

import k0.b_2;

/**
 * The platform's fingerprint reader.
 */
class CompatIdentifier implements Fingerprint.Identifier {

    private final Context mContext;
    private final b_2 mManager;
    private CancellationSignal mCancel;

    CompatIdentifier(Context context) {
        mContext = context;
        mManager = b_2.b(context);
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
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    @Override
    public void startIdentify(b_2.a_2 callback) {
        stopIdentify();
        mCancel = new CancellationSignal();
        mManager.authenticate(mCancel, callback);
    }

    @Override
    public void stopIdentify() {
        if (mCancel != null) {
            mCancel.cancel();
            mCancel = null;
        }
    }
}
