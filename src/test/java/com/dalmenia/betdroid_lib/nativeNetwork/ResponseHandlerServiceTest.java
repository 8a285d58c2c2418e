/*
 * Tests the position check that ResponseHandlerService runs against the backend's locator.
 * validate plants a GPS last-known location, asks the service for a locator answer and idles until
 * it arrives. The test logs in, switches the network service on, and then checks three fixes. A
 * fix with 20 m accuracy in Las Vegas is valid for 1800 seconds. A 500 m fix is in the fence but
 * not valid, and a fix in Sacramento is outside the fence. Last, it checks how validFor strings
 * are parsed into seconds.
 */
package com.dalmenia.betdroid_lib.nativeNetwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.dalmenia.TestBackend;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.nativeNetwork.model.ValidatePositionResponse;
import com.dalmenia.betdroid_lib.nativeNetwork.model.Validation;
import com.dalmenia.betdroid_lib.nativeNetwork.ui.NevadaPaymentsTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class ResponseHandlerServiceTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        TestBackend.start();
    }

    /** The locator's answer for a fix at the place with the accuracy, already the session's player. */
    private static Validation validate(double latitude, double longitude, float accuracy) {
        BetdroidApplication app = BetdroidApplication.instance();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setAccuracy(accuracy);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // The callback writes the answer and the wait condition reads it. onFailure leaves it
        // null, so a failed call does not end the wait.
        AtomicReference<Response> answer = new AtomicReference<>();
        ResponseHandlerService.getInstance(app).initLocatorApi(new NetWorkCallBacks() {
            @Override
            public void onSuccess(Response response) {
                answer.set(response);
            }

            @Override
            public void onFailure(Object object) {

            }
        });
        TestBackend.idleUntil(() -> answer.get() != null);
        // The body is cast to ValidatePositionResponse, the type the locator call is expected to
        // return.
        return ((ValidatePositionResponse) answer.get().body()).getValidation();
    }

    @Test
    public void positionCheckIsValidForTheLocatorsSpan() {
        BetdroidApplication app = BetdroidApplication.instance();
        // The permission is granted so the service can read the planted location.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        NevadaPaymentsTest.logIn("maria", "Secret123!");
        // The network service is switched on with true before any validate call.
        ResponseHandlerService.getInstance(app).initNetWorkService(true);

        Validation lasVegas = validate(36.17, -115.14, 20);
        assertTrue(lasVegas.isIsValid());
        // A delta of 0 means the span must be exactly 1800 seconds.
        assertEquals(1800, lasVegas.numberOfSecondsValidFor(), 0);
        // validUntil is in milliseconds: now plus 1800 × 1000 = 1,800,000 ms. The 5000 ms
        // tolerance covers the time between the answer and this assertion.
        assertEquals(System.currentTimeMillis() + 1800_000, lasVegas.getValidUntil(), 5000);

        // The same check with 500 m accuracy instead of 20 m stays in the fence but is not valid.
        // Its validUntil is about now, that is, no valid span.
        Validation blurred = validate(39.53, -119.81, 500);
        assertFalse(blurred.isIsValid());
        assertTrue(blurred.isIsInFence());
        assertEquals(System.currentTimeMillis(), blurred.getValidUntil(), 5000);
        Validation sacramento = validate(38.58, -121.49, 20);
        assertFalse(sacramento.isIsInFence());

        // "01:30:15" parses as 1 × 3600 + 30 × 60 + 15 = 5415 seconds.
        lasVegas.setValidFor("01:30:15");
        assertEquals(5415, lasVegas.numberOfSecondsValidFor(), 0);
        // Empty hour and minute fields count as zero, so "::30" gives 30 seconds.
        lasVegas.setValidFor("::30");
        assertEquals(30, lasVegas.numberOfSecondsValidFor(), 0);
    }
}
