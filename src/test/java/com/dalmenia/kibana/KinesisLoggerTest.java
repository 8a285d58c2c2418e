/*
 * Robolectric test that events logged through KibanaEventTracker are posted to the Kinesis stream
 * named in AppConfig in batches of ten records. The local test backend's KibanaRoutes keeps every
 * batch it receives for each stream, and the test reads them back to check their size and content.
 */
package com.dalmenia.kibana;

import static org.junit.Assert.assertEquals;

import com.dalmenia.TestBackend;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.kibana.model.KibanaEventTracker;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.KibanaRoutes;

@RunWith(RobolectricTestRunner.class)
public class KinesisLoggerTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        TestBackend.start();
    }

    @Test
    public void eventsReachTheStreamInBatchesOfTen() {
        String stream = AppConfig.instance().getKensisConfig().getStream();
        // Batches already recorded for this stream are counted first, so events posted earlier in
        // the same process do not upset the expected total.
        int before = KibanaRoutes.batches(stream).size();
        for (int i = 0; i < 20; i++) {
            KibanaEventTracker.getInstance().logGeoRestriction("GR" + i, "GR,CY");
        }
        // Twenty events at ten per batch give exactly two new batches. The wait stops at two or
        // more, and the next assertion then requires exactly two, so any extra flush fails the
        // test.
        TestBackend.idleUntil(() -> KibanaRoutes.batches(stream).size() >= before + 2);

        List<JsonObject> batches = KibanaRoutes.batches(stream);
        assertEquals(before + 2, batches.size());
        // The batch at index before + 1 is the second new one. Each of its records carries the
        // country list that was logged, and the batch's deviceFingerPrint reports the Android
        // platform.
        JsonObject last = batches.get(before + 1);
        assertEquals(10, last.getAsJsonArray("records").size());
        assertEquals("Android", last.getAsJsonObject("deviceFingerPrint").getAsJsonObject("device").get("platform").getAsString());
        for (JsonElement record : last.getAsJsonArray("records")) {
            assertEquals("GR,CY", record.getAsJsonObject().getAsJsonObject("geoRestriction").get("enableCountryList").getAsString());
        }
    }
}
