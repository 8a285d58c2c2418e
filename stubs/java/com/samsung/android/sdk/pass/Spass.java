package com.samsung.android.sdk.pass;

import android.content.Context;

/**
 * Stand-in for the Samsung Pass device SDK (a = initialize, b = isFeatureEnabled). The SDK is not
 * available here, so no feature is enabled.
 */
public class Spass {

    public void a(Context context) {
    }

    public boolean b(int feature) {
        return false;
    }
}
