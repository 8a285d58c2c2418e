/*
 * Drives the rate-the-app dialog on the home screen under Robolectric, with the test backend
 * started once per class. The @Before step clears the dialog's cached static instance, so each
 * test's home activity builds a fresh dialog. rateWith opens the home screen with a rating pending
 * and taps a thumb. submit then types feedback, presses OK and waits on the backend for the mail
 * it sends, so rateWith must run before submit.
 */
package com.dalmenia.betdroid_lib.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.dalmenia.TestBackend;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.wrapper_vistabet_gr.ui.activity.HomeActivitySWVBGR;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

import backend.PosRoutes;

@RunWith(RobolectricTestRunner.class)
public class RateTheAppDialogFragmentTest {

    /**
     * Robolectric's application, used as the context for every Prefs read and write in these
     * tests.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startBackend() throws Exception {
        TestBackend.start();
    }

    /** The dialog is a process singleton; each test is a new process. */
    @Before
    public void newProcess() throws Exception {
        // Reflection reaches the private static field, and a null receiver is enough to clear it
        // because the field is static.
        Field instance = RateTheAppDialogFragment.class.getDeclaredField("mRateTheAppDialogFragment");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** The home screen shows the pending rating; the thumb is tapped. */
    private View rateWith(int thumbId) {
        Prefs.setRateAppPending(app, true);
        // Setting up the home activity with a rating pending is what brings the dialog up, and
        // getInstance on the next line relies on that.
        Robolectric.buildActivity(HomeActivitySWVBGR.class).setup();
        View view = RateTheAppDialogFragment.getInstance().requireView();
        view.findViewById(thumbId).performClick();
        // These checks run for every caller: tapping either thumb clears the pending flag and
        // reveals the feedback options.
        assertFalse(Prefs.isRateAppPending(app));
        assertEquals(View.VISIBLE, view.findViewById(R.id.feedback_options).getVisibility());
        return view;
    }

    /** Submits the text and returns the e-mail the POS stand-in received. */
    private JsonObject submit(View view, String text) {
        // The count taken before submitting marks where the new mail will land. With 2 mails
        // already sent, the wait ends once a third arrives, and index 2 is returned.
        int before = PosRoutes.sent().size();
        ((EditText) view.findViewById(R.id.rate_app_dialog_edit_text)).setText(text);
        view.findViewById(R.id.rate_app_dialog_button_ok).performClick();
        // Draining the main looper runs the work posted by the click before the backend is polled.
        shadowOf(Looper.getMainLooper()).idle();
        TestBackend.idleUntil(() -> PosRoutes.sent().size() > before);
        return PosRoutes.sent().get(before);
    }

    @Test
    public void dislikeSendsTheFeedbackToTheFeedbackAddress() {
        JsonObject mail = submit(rateWith(R.id.thumb_down), "Too slow");
        assertEquals("feedback.en@vistabet.example", mail.getAsJsonArray("to").get(0).getAsString());
        assertEquals("support@vistabet.example", mail.getAsJsonArray("cc").get(0).getAsString());
        // A thumb down is expected to put the typed text first, in upper case, and to report
        // rating 1.
        assertTrue(mail.get("body").getAsString().startsWith("TOO SLOW"));
        assertTrue(mail.get("body").getAsString().contains("Rating: 1"));
        assertTrue(Prefs.isRatingGiven(app));
    }

    @Test
    public void likeOutsideThePlayStoreAsksForFeedbackWithRatingFive() {
        // The in-app review was shown today, so the like takes the Play Store path.
        Prefs.setLastInAppRatingShownDate(app, System.currentTimeMillis());
        View view = rateWith(R.id.thumb_up);
        // On this path the first info subtitle is hidden, and the mail goes to the thanks
        // recipient with rating 5.
        assertEquals(View.GONE, view.findViewById(R.id.dialog_info_subtitle_1).getVisibility());
        JsonObject mail = submit(view, "Great app");
        assertEquals("thanks.en@vistabet.example", mail.getAsJsonArray("to").get(0).getAsString());
        assertTrue(mail.get("body").getAsString().contains("Rating: 5"));
    }

    @Test
    public void feedbackNeedsThreeCharactersAndKeepsAtMost250() {
        View view = rateWith(R.id.thumb_down);
        EditText text = view.findViewById(R.id.rate_app_dialog_edit_text);
        Button submit = view.findViewById(R.id.rate_app_dialog_button_ok);
        assertFalse(submit.isEnabled());
        // Surrounding spaces do not count: two letters padded to six characters keep the button
        // disabled, while three letters enable it.
        text.setText("  ab  ");
        assertFalse(submit.isEnabled());
        text.setText("abc");
        assertTrue(submit.isEnabled());
        // A run of 300 x characters is cut down to the 250-character limit.
        text.setText(new String(new char[300]).replace('\0', 'x'));
        assertEquals(250, text.getText().length());
        view.findViewById(R.id.rate_app_close).performClick();
    }

    @Test
    public void feedbackFromTheDialogRestoredAfterRotationIsSent() {
        Prefs.setRateAppPending(app, true);
        ActivityController<HomeActivitySWVBGR> controller = Robolectric.buildActivity(HomeActivitySWVBGR.class).setup();
        RateTheAppDialogFragment.getInstance().requireView().findViewById(R.id.thumb_down).performClick();
        // Recreating the activity simulates a rotation, so the dialog used from here on is the one
        // the fragment manager restores under its tag.
        controller.recreate();

        RateTheAppDialogFragment restored = (RateTheAppDialogFragment) controller.get().getSupportFragmentManager()
                .findFragmentByTag("rate_the_app_dialog");
        // The thumb is tapped again on the restored dialog before its feedback is submitted.
        restored.requireView().findViewById(R.id.thumb_down).performClick();
        assertTrue(submit(restored.requireView(), "Too slow").get("body").getAsString().startsWith("TOO SLOW"));
        // Sending the feedback removes the dialog from its activity.
        assertFalse(restored.isAdded());
    }

    @Test
    public void likeClosesTheDialogWhenTheInAppReviewCannotStart() {
        Prefs.setRateAppPending(app, true);
        Robolectric.buildActivity(HomeActivitySWVBGR.class).setup();
        RateTheAppDialogFragment dialog = RateTheAppDialogFragment.getInstance();
        // In-app review is on and was never shown; there is no store here, so the request fails.
        dialog.requireView().findViewById(R.id.thumb_up).performClick();
        // The failed review request completes asynchronously, so the test waits until the dialog
        // is no longer attached.
        TestBackend.idleUntil(() -> !dialog.isAdded());
        assertFalse(dialog.isAdded());
    }
}
