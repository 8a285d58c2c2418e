/*
 * Checks the filter row built over a LiveAlertsContainer. Clicking a filter checks it, unchecks
 * the other filter, and reports the alerts it selects to the shared listener, while the filters
 * container names the active filter. Each click appends one list to reported, so reported.get(n)
 * holds the report from click n, counting from 0.
 */
package com.dalmenia.betdroid_lib.live_alerts.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.dalmenia.betdroid_lib.live_alerts.LiveAlert;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LiveAlertFiltersTest {

    @Test
    public void filtersStayExclusiveAndReportTheCheckedAlerts() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The alerts container starts with only CORNER shown, and the filters are then built over
        // it with the same listener.
        LiveAlertsContainer alerts = new LiveAlertsContainer(activity, null);
        LiveAlertFiltersContainer filters = new LiveAlertFiltersContainer(activity);
        final List<List<LiveAlert>> reported = new ArrayList<>();
        LiveAlertsContainer.OnCheckedAlertsChanged listener = checked -> reported.add(checked);
        alerts.showLiveAlerts(Collections.singletonList(LiveAlert.CORNER), listener);
        filters.createAlertFilters(alerts, listener);
        // The filters' first child is a row whose first view is the All filter and whose second is
        // Top.
        ViewGroup row = (ViewGroup) filters.getChildAt(0);
        LiveAlertView all = (LiveAlertView) row.getChildAt(0);
        LiveAlertView top = (LiveAlertView) row.getChildAt(1);

        // All reports every LiveAlert value in declaration order.
        all.performClick();
        assertEquals(Arrays.asList(LiveAlert.values()), reported.get(0));
        assertEquals("All alerts", filters.getActiveFilterTitle());

        // Top replaces All, so only one filter stays checked.
        top.performClick();
        assertTrue(top.isChecked());
        assertFalse(all.isChecked());
        assertEquals(Arrays.asList(LiveAlert.GOAL, LiveAlert.RED_CARD, LiveAlert.PENALTY, LiveAlert.FULL_TIME), reported.get(1));
        assertEquals("Top alerts", filters.getActiveFilterTitle());

        // Clicking the checked filter again unchecks it, reports an empty list and leaves no
        // active title.
        top.performClick();
        assertEquals(Collections.emptyList(), reported.get(2));
        assertNull(filters.getActiveFilterTitle());
    }
}
