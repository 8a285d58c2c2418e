/*
 * Walks the My alerts screen of the home activity, with the alerts loaded from the local back end.
 * It opens levels from sport to league to event, checks titles and rows, goes back with the back
 * button, and removes a league. The helpers read the list through its adapter, so they see the
 * adapter's data rather than laid-out rows. Each test sets mHome first, before any helper uses it.
 */
package com.dalmenia.betdroid_lib.live_alerts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dalmenia.TestBackend;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.wrapper_vistabet_gr.ui.activity.HomeActivitySWVBGR;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MyAlertsTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        TestBackend.start();
    }

    private HomeActivity mHome;

    /**
     * Joins each row's alert name with a trailing ';'; for example, two rows give
     * "Football;Tennis;", and an empty list gives "".
     */
    private String rows() {
        ListView list = mHome.findViewById(R.id.my_alerts_list);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.append(((MyAlert) list.getAdapter().getItem(i)).getName()).append(';');
        }
        return names.toString();
    }

    /**
     * Clicks a new row view taken from the adapter rather than a laid-out child, so the row does
     * not need to be on screen.
     */
    private void open(int row) {
        ListView list = mHome.findViewById(R.id.my_alerts_list);
        list.getAdapter().getView(row, null, list).performClick();
    }

    private String title() {
        return ((TextView) mHome.findViewById(R.id.my_alerts_title)).getText().toString();
    }

    @Test
    public void levelsOpenDownAndBackGoesUp() {
        mHome = Robolectric.buildActivity(HomeActivitySWVBGR.class).setup().get();
        // Alerts load in the background; wait up to 10 s for the provider to hold some before
        // opening the screen.
        TestBackend.idleUntil(() -> !LiveAlertsManager.instance().getAlertsProvider().getMyAlerts().isEmpty());
        // Opened here through the options menu item; the 400 ms idle lets the fragment change
        // finish.
        shadowOf(mHome).clickMenuItem(R.id.menu_my_alerts);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));

        assertEquals("My alerts", title());
        assertEquals("Football;Tennis;", rows());
        open(0);
        assertEquals("Football", title());
        assertEquals("Premier League;La Liga;", rows());
        open(0);
        assertEquals("Arsenal - Chelsea;Liverpool - Everton;", rows());
        // Third level: the event opens, the title shows the full path, and the alert settings
        // replace the list.
        open(0);
        assertEquals("Football / Premier League / Arsenal - Chelsea", title());
        assertEquals(View.VISIBLE, mHome.findViewById(R.id.my_alerts_live_alerts).getVisibility());
        assertEquals(View.GONE, mHome.findViewById(R.id.my_alerts_list).getVisibility());

        // Each back press goes up one level: event to the league's events, then to the leagues,
        // then to the sports, and a fourth press closes the screen.
        mHome.onBackPressed();
        assertEquals("Arsenal - Chelsea;Liverpool - Everton;", rows());
        mHome.onBackPressed();
        mHome.onBackPressed();
        assertEquals("Football;Tennis;", rows());
        mHome.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertNull(mHome.getHomeFManager().getCurrentVisibleFragment());
    }

    @Test
    public void removingALeagueDropsItsEventsOnTheServer() {
        mHome = Robolectric.buildActivity(HomeActivitySWVBGR.class).setup().get();
        TestBackend.idleUntil(() -> !LiveAlertsManager.instance().getAlertsProvider().getMyAlerts().isEmpty());
        // This test opens the screen through the home fragment manager instead of the menu.
        mHome.getHomeFManager().openMyAlerts();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        open(0);
        ListView list = mHome.findViewById(R.id.my_alerts_list);
        // Clicks the remove control inside the Premier League row. The change goes through the
        // back end, so the test waits until the list shows only La Liga.
        list.getAdapter().getView(0, null, list).findViewById(R.id.my_alert_remove).performClick();
        TestBackend.idleUntil(() -> rows().equals("La Liga;"));

        assertEquals("La Liga;", rows());
        // The provider's event-id list now holds only 6001 and 7001, so removing the league also
        // dropped its events.
        assertEquals("[6001, 7001]", LiveAlertsManager.instance().getAlertsProvider().getMyAlerts().get("eventid").toString());
    }
}
