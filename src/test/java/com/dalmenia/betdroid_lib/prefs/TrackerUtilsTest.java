/*
 * Checks the tracking "open" event sent at startup. With TX as the stored state code, the tracker
 * call leaves the endpoint unset. With NJ stored, rerunning the application's onCreate sets the
 * endpoint under the base URL. It also posts exactly one open event carrying the state code to the
 * test backend, where TrackingRoutes records it.
 */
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
    public void aStartWithAValidStoredStatePostsTheOpenEvent() {
        BetdroidApplication app = (BetdroidApplication) RuntimeEnvironment.getApplication();
        // The count is taken first, so events posted by earlier tests in the same backend do not
        // affect the check.
        int before = TrackingRoutes.events().size();

        Prefs.setLastStateCode(app, "TX");
        // The static endpoint is cleared so the null check reflects only this call.
        BwinOtherLevelsTracker.internalOlEndPoint = null;
        TrackerUtils.initialBwinOtherLevelEvent();
        assertNull(BwinOtherLevelsTracker.internalOlEndPoint);

        Prefs.setLastStateCode(app, "NJ");
        // Reruns startup on the already running application so it reads the newly stored state
        // code.
        app.onCreate();
        assertEquals(AppConfig.instance().getBaseUrl() + "api/tracking/otherlevels", BwinOtherLevelsTracker.internalOlEndPoint);
        // The post is asynchronous; the wait ends once any new event arrives, and the next line
        // checks that exactly one did.
        TestBackend.idleUntil(() -> TrackingRoutes.events().size() > before);
        assertEquals(before + 1, TrackingRoutes.events().size());
        JsonObject event = TrackingRoutes.events().get(before);
        assertEquals("open", event.get("event").getAsString());
        assertEquals("NJ", event.get("stateCode").getAsString());
    }
}
