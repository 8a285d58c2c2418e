package com.dalmenia.betdroid_lib.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dalmenia.TestBackend;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.tracking.BwinOtherLevelsTracker;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.TrackingRoutes;

@RunWith(RobolectricTestRunner.class)
public class TrackerUtilsTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        TestBackend.start();
    }

    @Test
    public void openEventIsSentAtStartOnlyWhenStateEndPointAndStatusHold() {
        BetdroidApplication app = (BetdroidApplication) RuntimeEnvironment.getApplication();
        String endPoint = AppConfig.instance().getBaseUrl() + "api/tracking/otherlevels";
        int before = TrackingRoutes.events().size();

        store(app, "TX", endPoint, 1);
        assertNotSent();
        store(app, "NJ", "", 1);
        assertNotSent();
        store(app, "NJ", endPoint, 0);
        assertNotSent();

        store(app, "NJ", endPoint, 1);
        app.onCreate();
        assertEquals(endPoint, BwinOtherLevelsTracker.internalOlEndPoint);
        TestBackend.idleUntil(() -> TrackingRoutes.events().size() > before);
        assertEquals(before + 1, TrackingRoutes.events().size());
        JsonObject event = TrackingRoutes.events().get(before);
        assertEquals("open", event.get("event").getAsString());
        assertEquals("NJ", event.get("stateCode").getAsString());
    }

    private static void store(BetdroidApplication app, String state, String endPoint, int status) {
        Prefs.getDefaultSharedPreferences(app).edit().putString("lastStateCode", state).apply();
        TrackerUtils.updateBwinOtherLevelsEndPoint(app, TrackerUtils.PREF_KEY_BWIN_OTHER_LEVELS_END_POINT, endPoint);
        TrackerUtils.updateTrackerStatus(app, TrackerUtils.PREF_KEY_BWIN_OTHER_LEVELS, status);
    }

    private static void assertNotSent() {
        BwinOtherLevelsTracker.internalOlEndPoint = null;
        TrackerUtils.intialBwinOtherLevelEvent();
        assertNull(BwinOtherLevelsTracker.internalOlEndPoint);
    }
}
