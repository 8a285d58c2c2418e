/*
 * Checks that the home activity's slider game tells a registered SliderGameScrollListener when it
 * opens and when it closes. The slider is opened through the home fragment manager and then closed
 * by clicking its handle. Callbacks are appended in order to one string, so the single assertion
 * checks both which callbacks fired and their order.
 */
package com.dalmenia.slidergamelib;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.wrapper_vistabet_gr.ui.activity.HomeActivitySWVBGR;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SliderGameViewTest {

    @Test
    public void sliderReportsOpenedAndClosedToItsScrollListeners() {
        HomeActivity home = Robolectric.buildActivity(HomeActivitySWVBGR.class).setup().get();
        final StringBuilder events = new StringBuilder();
        // The scrolling callbacks record nothing, so only the opened and closed callbacks shape
        // the expected string.
        home.addSliderScrollListener(new SliderGameScrollListener() {
            @Override
            public void onSliderStartScrolling() {
            }

            @Override
            public void onSliderScrolling(int position, float offset, int positionOffsetPixels) {
            }

            @Override
            public void onSliderOpened(boolean fully) {
                events.append("opened ").append(fully).append(';');
            }

            @Override
            public void onSliderClosed() {
                events.append("closed;");
            }
        });

        home.getHomeFManager().openSliderGame(5);
        // Runs the work posted by openSliderGame so the slider view is visible and its opened
        // callback has fired before the handle is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, home.getSliderGameView().getVisibility());
        home.getSliderGameView().findViewById(R.id.slider_handler).performClick();
        // A second idle lets the closed callback run. The expected "opened true" means the open
        // was reported with the fully flag set.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("opened true;closed;", events.toString());
    }
}
