package com.samsung.android.sdk.pass;

import android.content.Context;

/**
 * Stand-in for the Samsung Pass device SDK. The SDK is not available here, so no feature is
 * enabled.
 */
public class Spass {

    public void initialize(Context context) {
    }

    public boolean isFeatureEnabled(int feature) {
        return false;
    }
}
