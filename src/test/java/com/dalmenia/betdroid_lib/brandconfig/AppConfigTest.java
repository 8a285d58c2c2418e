/*
 * Checks AppConfig, the singleton that holds the bundled settings. It covers the values read into
 * its config holders, the workflow URL built by AppUrls, the Play Store upgrade switch that
 * depends on the installing package, and notice to config listeners. Only the listener test calls
 * load itself; the other tests read AppConfig.instance() as they find it.
 */
package com.dalmenia.betdroid_lib.brandconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dalmenia.betdroid_lib.initialize.loadtask.configs.FeaturesConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.GeneralConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class AppConfigTest {

    @Test
    public void startLoadsTheBundledSettingsIntoTheHolders() {
        AppConfig config = AppConfig.instance();
        FeaturesConfig features = config.getFeaturesConfig();
        // The base URL uses port 8089, the same port TestBackend starts the server on.
        assertEquals("http://localhost:8089/", config.getBaseUrl());
        assertEquals(900, features.getIdleTimeout());
        assertTrue(features.isEnableMyBonuses());
        assertEquals(30, features.getEnableInAppRating().getInAppDynaconRatingCount());
        // The empty language is dropped on reading.
        assertEquals(new HashSet<>(Arrays.asList("en", "el")), features.getSupportedLangList());
        assertEquals("feedback.XX@vistabet.example", config.getFeedbackConfig().getFeedbackEmail());
        // An empty cfg list reads back as a list of size 0, not as null.
        assertEquals(0, config.getFeedbackConfig().getCfg().size());
        assertEquals("http://localhost:8089/download/app.apk", config.getGeneralConfig().getUpdateUrl().toString());
        assertEquals("vistabet-app-events", config.getKensisConfig().getStream());
        assertEquals(Arrays.asList("sha256/AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA=",
                "sha256/BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB="),
                config.getNevadaTestEnvironmentConfig().getPublicKeyHashes());
        // getWorkflow adds type, sessionToken and userToken as query parameters and
        // percent-encodes their values, so the space in "a b" becomes %20.
        assertEquals("http://localhost:8089/portal/workflow?type=2&sessionToken=a%20b&userToken=u1",
                AppUrls.portal().getWorkflow(2, "a b", "u1"));
    }

    @Test
    public void playStoreUpgradeFollowsTheInstaller() {
        Application app = RuntimeEnvironment.getApplication();
        GeneralConfig general = AppConfig.instance().getGeneralConfig();
        // Not installed by the Play Store: the general setting (false) decides.
        assertFalse(general.isPlayStoreUpgradeReq());
        // Robolectric's package manager lets the test set the installer. The same GeneralConfig
        // object then answers differently, so the installer is looked up when
        // isPlayStoreUpgradeReq is called, not when the settings are loaded.
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), "com.android.vending");
        // Installed by the Play Store: the Play Market setting (true) decides.
        assertTrue(general.isPlayStoreUpgradeReq());
    }

    @Test
    public void listenersHearALoad() {
        AtomicReference<AppConfig> heard = new AtomicReference<>();
        // Registered before the explicit load below, so that load notifies it; what it receives is
        // the AppConfig singleton itself.
        AppConfig.instance().addConfigListener(heard::set);
        AppConfig.instance().load(RuntimeEnvironment.getApplication());
        assertSame(AppConfig.instance(), heard.get());
    }
}
