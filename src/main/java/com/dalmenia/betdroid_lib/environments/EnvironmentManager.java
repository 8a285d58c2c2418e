package com.dalmenia.betdroid_lib.environments;

import com.dalmenia.betdroid_lib.brandconfig.AppConfig;

/**
 * Tells which environment the app's settings are for.
 */
public final class EnvironmentManager {

    private static final String PRODUCTION = "prod";

    private EnvironmentManager() {
    }

    public static boolean isProductionEnvironment() {
        return PRODUCTION.equals(AppConfig.instance().getEnvironment());
    }
}
