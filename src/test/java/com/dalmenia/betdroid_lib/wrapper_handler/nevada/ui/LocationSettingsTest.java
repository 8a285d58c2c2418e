/*
 * Robolectric tests drive the location-settings screen against the local test backend, which is
 * started once for the class. The first test reaches the screen through the home activity's menu
 * and picks an option for the inside zone. It checks that the choice is saved in Prefs, marked
 * with a checkbox and shown as that zone's description once the user goes back. The second test
 * builds the screen from an intent that names a zone and checks that the screen opens straight on
 * that zone's option list.
 */
package com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dalmenia.TestBackend;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.wrapper_vistabet_gr.ui.activity.HomeActivitySWVBGR;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LocationSettingsTest {

    /**
     * Reads a zone row's description text. The description id is looked up inside the given row
     * because every row reuses the same item layout ids, so searching the whole activity would
     * only find the first row's description.
     */
    private static String description(LocationSettingsActivity activity, int row) {
        View zone = activity.findViewById(row);
        return ((TextView) zone.findViewById(R.id.location_settings_item_description)).getText().toString();
    }

    @BeforeClass
    public static void startBackend() throws Exception {
        TestBackend.start();
    }

    @Test
    public void aZonesOptionIsSavedAndShownOnTheZonesList() {
        HomeActivitySWVBGR home = Robolectric.buildActivity(HomeActivitySWVBGR.class).setup().get();
        shadowOf(home).clickMenuItem(R.id.menu_location_settings);
        LocationSettingsActivity activity = Robolectric.buildActivity(LocationSettingsActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals("Not specified", description(activity, R.id.location_settings_inside_layout));

        activity.findViewById(R.id.location_settings_inside_layout).performClick();
        // Runs the work the click posted to the main looper, so the option list and its action-bar
        // title are in place before the title is read.
        ShadowLooper.idleMainLooper();
        assertEquals("Inside the jurisdiction", activity.getSupportActionBar().getTitle().toString());
        activity.findViewById(R.id.track_location_layout).performClick();
        // The preference is read right after the click with no idling, so the click stores the
        // choice synchronously.
        assertEquals("Track location", Prefs.getLocationInside(activity));
        View track = activity.findViewById(R.id.track_location_layout);
        assertEquals(View.VISIBLE, track.findViewById(R.id.location_settings_item_checkbox).getVisibility());
        View notSpecified = activity.findViewById(R.id.not_specified_layout);
        // An option that is not selected hides its checkbox with INVISIBLE rather than GONE, which
        // is why the assertion checks for INVISIBLE.
        assertEquals(View.INVISIBLE, notSpecified.findViewById(R.id.location_settings_item_checkbox).getVisibility());

        // Going back returns from the option list to the zones list inside the same activity.
        // After idling, the inside row shows the new choice while the near row keeps its default,
        // so each zone is stored separately.
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals("Track location", description(activity, R.id.location_settings_inside_layout));
        assertEquals("Not specified", description(activity, R.id.location_settings_near_layout));
    }

    @Test
    public void startedWithAZoneItOpensThatZonesOptions() {
        // The "LocationOption" extra carries a BoundaryResultDetails value that selects the zone
        // whose options open first; here Near gives the title "Near the boundary".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocationSettingsActivity.class)
                .putExtra("LocationOption", BoundaryResultDetails.Near);
        LocationSettingsActivity activity = Robolectric.buildActivity(LocationSettingsActivity.class, intent).setup().get();
        assertEquals("Near the boundary", activity.getSupportActionBar().getTitle().toString());
        activity.findViewById(R.id.do_not_locate_layout).performClick();
        assertEquals("Don't locate", Prefs.getLocationNear(activity));
    }
}
