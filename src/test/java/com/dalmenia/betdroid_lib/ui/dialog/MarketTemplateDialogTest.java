/*
 * Opens the market template dialog from the example activity by tapping its market label. It
 * checks that three template rows are shown with the first selected, then taps the second row. The
 * label must change at once, while the dialog is only gone after a second of looper time.
 */
package com.dalmenia.betdroid_lib.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmenia.TestBackend;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.ui.activity.MyBetsExampleActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MarketTemplateDialogTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        TestBackend.start();
    }

    @Test
    public void pickedTemplateReachesListenerAndDialogCloses() {
        MyBetsExampleActivity activity = Robolectric.setupActivity(MyBetsExampleActivity.class);
        TextView market = activity.findViewById(R.id.my_bets_example_market);
        market.performClick();
        // Lets the fragment transaction commit so the dialog can be found under the market_filter
        // tag.
        shadowOf(Looper.getMainLooper()).idle();

        MarketTemplateDialog dialog = (MarketTemplateDialog) activity.getSupportFragmentManager()
                .findFragmentByTag("market_filter");
        ViewGroup rows = dialog.getView().findViewById(R.id.market_filters_container);
        assertEquals(3, rows.getChildCount());
        assertTrue(rows.getChildAt(0).isSelected());

        rows.getChildAt(1).performClick();
        // The listener updates the label synchronously on the click, before any idling.
        assertEquals("Market: Over/Under 2.5 (tap to change)", market.getText().toString());
        // Removal of the dialog is not immediate, so a second of looper time must pass before its
        // tag is gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("market_filter"));
    }
}
