/*
 * Drives the contests screens against the test backend with a user logged in. Each test builds the
 * home screen, logs in through the accounts test's helper, and logs out afterwards. await polls
 * the backend until a view exists and passes a check, because contest data arrives asynchronously.
 * One test follows the standings into pool results and back; the other follows an entry's legs
 * into making picks and on to the confirmation screen.
 */
package com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmenia.TestBackend;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.login.Authorize;
import com.dalmenia.betdroid_lib.nativeNetwork.model.PoolResultsItem;
import com.dalmenia.wrapper_vistabet_gr.ui.activity.HomeActivitySWVBGR;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class ContestsTest {

    private HomeActivitySWVBGR home;

    @BeforeClass
    public static void startBackend() throws Exception {
        TestBackend.start();
    }

    /** The home screen, with maria logged in on the native login screen. */
    @Before
    public void logIn() {
        home = Robolectric.buildActivity(HomeActivitySWVBGR.class).setup().get();
        NevadaAccountsTest.logIn(new Intent(), "maria", "Secret123!");
        // Login finishes asynchronously, so each test starts only once it is done.
        TestBackend.idleUntil(() -> Authorize.instance().isLoggedIn());
    }

    @After
    public void logOut() {
        // The login state lives in a shared instance, so logging out keeps it from carrying into
        // the next test.
        Authorize.instance().logout(BetdroidApplication.instance());
    }

    private static <T extends View> T await(ContestActivity activity, int id, Predicate<T> ready) {
        // The view may not exist yet, so it is looked up again on each poll and checked for null
        // before the predicate runs.
        TestBackend.idleUntil(() -> activity.findViewById(id) != null && ready.test(activity.findViewById(id)));
        return activity.findViewById(id);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String text(ContestActivity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    @Test
    public void openContestsShowsPoolResultsWithThePlayersRowsAndReturnsWithoutDoubling() throws Exception {
        // A web message asking to open contests makes the home screen start an activity, and that
        // activity's intent is used to build the contests screen.
        home.dispatchWebMessage(new JSONObject("{\"eventName\":\"OpenContests\"}"));
        Intent intent = shadowOf(home).getNextStartedActivity();
        ContestActivity contests = Robolectric.buildActivity(ContestActivity.class, intent).setup().get();
        ExpandableListView standings = await(contests, R.id.expandable_ListView, v -> v.getExpandableListAdapter() != null);
        assertEquals(2, standings.getExpandableListAdapter().getGroupCount());

        standings.performItemClick(standings, 1, 0); // Pro Football Pick'em, Week 1
        ListView results = await(contests, R.id.contest_list, v -> v.getAdapter() != null);
        assertEquals("Week 1 (Official)", text(contests, R.id.contest_list_header));
        List<String> own = new ArrayList<>();
        int more = 0;
        for (int i = 0; i < results.getAdapter().getCount(); i++) {
            PoolResultsItem row = (PoolResultsItem) results.getAdapter().getItem(i);
            // Rows with a bottom line are the player's own entries, recorded as place and entry
            // description.
            if (row.isShowBottomLine()) {
                own.add(row.getPlace() + ":" + row.getEntry().getEntryDesc());
            }
            // Rows with no entry add their more count to the total.
            more += row.getEntry() == null ? row.getMoreCount() : 0;
        }
        // The expected result is two own entries, at places 1 and 8, and a more count of 1 in all.
        assertEquals(Arrays.asList("1:1000001-1", "8:1000001-2"), own);
        assertEquals(1, more);

        // Going back must show the same two groups, not a second copy of them.
        contests.onBackPressed();
        standings = await(contests, R.id.expandable_ListView, v -> v.getExpandableListAdapter() != null);
        assertEquals(2, standings.getExpandableListAdapter().getGroupCount());
    }

    @Test
    public void entryLegsComeFromTheEntryDetailsAndTheOpenLegsPicksAreSubmitted() {
        ContestActivity contests = Robolectric.buildActivity(ContestActivity.class).setup().get();
        // The contests screen is built without an intent and switched to its entries list through
        // its menu.
        shadowOf(contests).clickMenuItem(R.id.contestMyEntriesFragment);
        ListView entries = await(contests, R.id.contest_list, v -> v.getAdapter() != null);
        assertEquals(3, entries.getAdapter().getCount());
        entries.performItemClick(entries, 0, 0); // Pro Football Pick'em, entry #1

        RecyclerView legs = await(contests, R.id.contest_legs_list, v -> v.getChildCount() > 0);
        assertEquals(2, legs.getChildCount());
        assertEquals("Week 1", text(legs.getChildAt(0), R.id.entry_details_title));
        assertEquals("3 picks", text(legs.getChildAt(0), R.id.entry_details_description));
        // The first leg has 3 picks and no make-picks button shown, while the second leg has no
        // picks.
        assertEquals(View.GONE, legs.getChildAt(0).findViewById(R.id.entry_details_make_picks_button).getVisibility());
        assertEquals("No picks", text(legs.getChildAt(1), R.id.entry_details_description));

        legs.getChildAt(1).findViewById(R.id.entry_details_make_picks_button).performClick();
        // The test waits until the pick list, which reuses the contest list id, has three rows.
        ListView slip = await(contests, R.id.contest_list, v -> v.getAdapter() != null && v.getCount() == 3);
        slip.setItemChecked(0, true);
        // Checking rows 0 and 2 gives two picks to submit.
        slip.setItemChecked(2, true);
        contests.findViewById(R.id.contest_list_button).performClick();
        RecyclerView picks = await(contests, R.id.contest_confirm_picks_recyclerView, v -> v.getChildCount() > 0);
        // The confirmation shows the ticket number, the week of the open leg, and one row per
        // submitted pick.
        assertEquals("Ticket No. 14-0041-02", text(contests, R.id.contest_submitted_picks_ticket_no));
        assertEquals("Week 2", text(contests, R.id.contest_confirm_picks_leg_value));
        assertEquals(2, picks.getChildCount());
        assertEquals("Total Score 47", text(picks.getChildAt(1), R.id.contest_confirm_picks_list_item_points));
    }
}
