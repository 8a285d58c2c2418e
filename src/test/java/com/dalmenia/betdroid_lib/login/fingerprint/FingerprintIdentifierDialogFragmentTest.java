/*
 * Tests two fingerprint paths. The first enables Robolectric's fingerprint manager shadow with
 * hardware and one enrolled fingerprint, shows FingerprintIdentifierDialogFragment over the home
 * screen and feeds it failed scans. After two failures the dialog shows the not-recognised status
 * with no listener call; the third dismisses it and reports an error, then a JSON message that
 * opens the login page. The second test puts a stub SpassFingerprint into SamsungIdentifier by
 * reflection. It checks that once stopIdentify is called, neither a pending retry nor the reader's
 * cancel report starts another scan or reaches the callback.
 */
package com.dalmenia.betdroid_lib.login.fingerprint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.crypt.KeySafe;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.wrapper_vistabet_gr.ui.activity.HomeActivitySWVBGR;
import com.samsung.android.sdk.pass.SpassFingerprint;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

@RunWith(RobolectricTestRunner.class)
public class FingerprintIdentifierDialogFragmentTest {

    @Test
    public void thirdUnrecognisedFingerOpensTheLoginPage() throws Exception {
        // The system feature and the detected hardware together let the app's fingerprint support
        // checks pass under Robolectric.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager reader =
                Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        reader.setIsHardwareDetected(true);
        // One enrolled fingerprint makes hasEnrolledFingerprints true, which the test asserts once
        // the dialog is shown.
        reader.setDefaultFingerprints(1);
        KeySafe.getInstance().store("maria", "Secret123!");
        HomeActivity home = Robolectric.buildActivity(HomeActivitySWVBGR.class).setup().get();

        // Listener calls in order: errors as "error <id>", and login-page messages as their raw
        // JSON.
        List<String> heard = new ArrayList<>();
        FingerprintIdentifierDialogFragment dialog = new FingerprintIdentifierDialogFragment();
        dialog.setListener(new FingerprintIdentifierDialogFragment.Listener() {
            @Override
            public void onAuthenticationError(int errorId) {
                heard.add("error " + errorId);
            }

            @Override
            public void onAuthenticationSuccess() {
                heard.add("success");
            }

            @Override
            public void onOpenLoginPage(String jsonToWebView) {
                heard.add(jsonToWebView);
            }
        });
        home.getHomeFManager().showDialogFragment(dialog);
        // Running queued main-thread work adds the fragment and creates its view, which the status
        // lookup below needs.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Fingerprint.instance().hasEnrolledFingerprints());

        // Two failures only update the status text; the listener must not have been called yet.
        reader.authenticationFails();
        reader.authenticationFails();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(home.getString(R.string.fingerprint_not_recognized),
                ((TextView) dialog.getView().findViewById(R.id.fingerprint_status)).getText().toString());
        assertTrue(heard.isEmpty());

        // The third failure ends the dialog. The listener first hears onAuthenticationError with
        // id -1, then onOpenLoginPage.
        reader.authenticationFails();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
        assertEquals("error -1", heard.get(0));
        // The second entry is the JSON string given to onOpenLoginPage; it is parsed to check
        // eventName and parameters.errorReason.
        JSONObject open = new JSONObject(heard.get(1));
        assertEquals("OPEN_LOGIN_SCREEN", open.getString("eventName"));
        assertEquals("biometricLoginFailed", open.getJSONObject("parameters").getString("errorReason"));
    }

    @Test
    public void samsungReaderStaysStoppedAfterStopIdentify() throws Exception {
        List<String> heard = new ArrayList<>();
        // A one-element array lets the anonymous reader hand the SDK listener back to the test,
        // since the inner class can only capture effectively final locals.
        SpassFingerprint.IdentifyListener[] sdk = new SpassFingerprint.IdentifyListener[1];
        // The stub records each startIdentify and keeps its listener. cancelIdentify does nothing,
        // so the test plays the SDK's end-of-scan calls itself.
        SpassFingerprint reader = new SpassFingerprint(RuntimeEnvironment.getApplication()) {
            @Override
            public void startIdentify(IdentifyListener listener) {
                sdk[0] = listener;
                heard.add("identify");
            }

            @Override
            public void cancelIdentify() {
            }
        };
        SamsungIdentifier samsung = new SamsungIdentifier(RuntimeEnvironment.getApplication());
        // The stub replaces the private reader field by reflection, so the test depends on the
        // field keeping the name mSpassFingerprint.
        Field field = SamsungIdentifier.class.getDeclaredField("mSpassFingerprint");
        field.setAccessible(true);
        field.set(samsung, reader);
        // Only errors are recorded; none may reach the callback in this test.
        FingerprintManagerCompat.AuthenticationCallback callback = new FingerprintManagerCompat.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errMsgId, CharSequence errString) {
                heard.add("error");
            }
        };

        // A failed scan schedules a retry in 100 ms; a stop within them drops it.
        samsung.startIdentify(callback);
        // The captured listener receives the calls that the SDK would make when a scan ends.
        sdk[0].onFinished(16);
        sdk[0].onCompleted();
        samsung.stopIdentify();
        // A stop during a scan: the reader reports the cancel (8) and its end.
        samsung.startIdentify(callback);
        samsung.stopIdentify();
        sdk[0].onFinished(8);
        sdk[0].onCompleted();
        // One second covers the 100 ms retry delay. A retry that had not been dropped would have
        // run by now and added a third "identify".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Exactly one "identify" per explicit startIdentify, and no "error" from either stopped
        // scan.
        assertEquals(Arrays.asList("identify", "identify"), heard);
    }
}
