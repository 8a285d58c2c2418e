/*
 * Checks that tapping a game result view on the example screen toggles its selection, ignores taps
 * while the check animation runs, and updates the picks label once the animation is over.
 */
package com.dalmenia.betdroid_lib.ui.view.gameresult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.dalmenia.TestBackend;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.ui.activity.ViewsExampleActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GameResultViewTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        TestBackend.start();
    }

    @Test
    public void clickTogglesSelectionOncePerAnimation() {
        ViewsExampleActivity activity = Robolectric.setupActivity(ViewsExampleActivity.class);
        GameResultView result = activity.findViewById(R.id.views_example_result_home);
        TextView picks = activity.findViewById(R.id.views_example_picks);

        result.performClick();
        assertTrue(result.isSelected());
        // The first click selects the view and starts the draw animation at once.
        assertTrue(result.isDrawAnimationExecutingNow());
        // A click while the check animation runs is dropped.
        result.performClick();
        assertTrue(result.isSelected());

        // After one second of looper time the animation is done, and the label counts one pick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(result.isDrawAnimationExecutingNow());
        assertEquals("Picks: 1", picks.getText().toString());

        // A click after the animation is accepted and deselects the view, bringing the count back
        // to 0.
        result.performClick();
        assertFalse(result.isSelected());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Picks: 0", picks.getText().toString());
    }
}
