/*
 * Opens the tournament page from the home screen's carousel and checks the rows its list shows,
 * its reload timing, and its wiring after the app returns to the foreground. openTournament waits
 * for site core data and asks the home fragment manager to open each tournament carousel item. It
 * then lets the transaction run and returns the newest fragment once its list has more than one
 * row. adapter, rows and text read that list through its header wrapper, and all three tests build
 * on openTournament.
 */
package com.dalmenia.betdroid_lib.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.database.DataSetObserver;
import android.os.Looper;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalmenia.TestBackend;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.adapters.GeneralListItemsAdapter;
import com.dalmenia.betdroid_lib.carousel.CarouselProvider;
import com.dalmenia.betdroid_lib.carousel.CarouselType;
import com.dalmenia.betdroid_lib.carousel.item.CarouselItem;
import com.dalmenia.betdroid_lib.data.IBwinDataLoadListener;
import com.dalmenia.betdroid_lib.data.info.Info;
import com.dalmenia.betdroid_lib.data.loadtask.PeriodicalDataLoadTask;
import com.dalmenia.betdroid_lib.eventbus.ListUpdateEvent;
import com.dalmenia.betdroid_lib.listitem.ListItemViewType;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.wrapper_vistabet_gr.ui.activity.HomeActivitySWVBGR;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TournamentFragmentTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        TestBackend.start();
    }

    /** The home screen, with the tournament page opened from its carousel item. */
    public static TournamentFragment openTournament(HomeActivity home) {
        TestBackend.idleUntil(() -> BetdroidApplication.instance().getSiteCoreData() != null);
        for (CarouselItem item : CarouselProvider.instance().getMainBarItems()) {
            if (item.getType() == CarouselType.TOURNAMENT) {
                home.getHomeFManager().onRequestEntity(item);
            }
        }
        // 400 ms of main looper time lets the fragment transaction, and anything posted with it,
        // run before the fragment list is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        List<Fragment> fragments = home.getSupportFragmentManager().getFragments();
        // The page is taken to be the last fragment in the manager, so the cast fails if any other
        // fragment ends up last.
        TournamentFragment page = (TournamentFragment) fragments.get(fragments.size() - 1);
        // The test waits until the list holds at least two rows, so the tests see loaded content.
        TestBackend.idleUntil(() -> rows(page.getListView()).size() > 1);
        return page;
    }

    static GeneralListItemsAdapter adapter(ListView list) {
        // Both casts assume the list wraps its adapter in a HeaderViewListAdapter around a
        // GeneralListItemsAdapter.
        return (GeneralListItemsAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    /**
     * Maps every adapter position to its view type, so entry i of the result describes row i of
     * the list.
     */
    static List<ListItemViewType> rows(ListView list) {
        List<ListItemViewType> types = new ArrayList<>();
        GeneralListItemsAdapter adapter = adapter(list);
        for (int i = 0; i < adapter.getCount(); i++) {
            types.add(adapter.getItem(i).getViewType());
        }
        return types;
    }

    private static String text(ListView list, int position, int id) {
        // Builds a fresh row view for the position, with no view to recycle, and reads the text of
        // one child view.
        return ((TextView) adapter(list).getView(position, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void tournamentItemOpensThePageWithTheSectionsOfTheStandInsData() {
        HomeActivity home = Robolectric.buildActivity(HomeActivitySWVBGR.class).setup().get();
        ListView list = openTournament(home).getListView();

        ListItemViewType header = ListItemViewType.HEADER;
        ListItemViewType card = ListItemViewType.EVENT_CARD;
        ListItemViewType league = ListItemViewType.TOURNAMENT_LEAGUE;
        // The list has fourteen rows: the countdown at 0 and the teaser at 1, then the Today
        // header at 2 with three event cards at 3 to 5. A header at 6 has two league rows at 7 and
        // 8, the Highlights header at 9 has three cards at 10 to 12, and the current time sits at
        // 13.
        assertEquals(List.of(ListItemViewType.COUNTDOWN, ListItemViewType.SINGLE_TEASER, header, card, card, card,
                header, league, league, header, card, card, card, ListItemViewType.CURRENT_TIME), rows(list));
        assertEquals("MEX", text(list, 0, R.id.countdown_left_title));
        assertEquals("Canada - Qatar\nLive", text(list, 1, R.id.teaser_event));
        assertEquals("Today", text(list, 2, R.id.list_item_header_title));
        // Today's events of the requested leagues, by start time: the live ones first.
        assertEquals("Mexico - Korea", text(list, 4, R.id.event_card_name));
        // A league without its own title in sitecore shows the league's name.
        assertEquals("World Cup - Group B", text(list, 8, R.id.tournament_league_name));
        assertEquals("Highlights", text(list, 9, R.id.list_item_header_title));
    }

    @Test
    public void pullToRefreshReloadsAndThePeriodicReloadStopsOnPause() {
        ActivityController<HomeActivitySWVBGR> controller = Robolectric.buildActivity(HomeActivitySWVBGR.class).setup();
        TournamentFragment fragment = openTournament(controller.get());
        // A single array lets the anonymous listener update the counts: index 0 counts load starts
        // and index 1 counts load ends.
        int[] loads = new int[2];
        fragment.addOnDataLoadedListener(new IBwinDataLoadListener() {
            @Override
            public void onStartContentLoad() {
                loads[0]++;
            }

            @Override
            public void onEndContentLoad(Info info, PeriodicalDataLoadTask.RequestResult result) {
                loads[1]++;
            }
        });

        // The pull-to-refresh starts one load, and its end is awaited before the clock is moved.
        fragment.onRefresh();
        TestBackend.idleUntil(() -> loads[1] == 1);
        // Advancing the main looper by one update period fires the periodic reload, which gives
        // the second start and end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(PeriodicalDataLoadTask.UPDATE_PERIOD));
        TestBackend.idleUntil(() -> loads[1] == 2);
        assertEquals(2, loads[0]);

        controller.pause();
        // After the pause, three whole periods pass and the start count stays at 2, so no periodic
        // load ran.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3 * PeriodicalDataLoadTask.UPDATE_PERIOD));
        assertEquals(2, loads[0]);
    }

    @Test
    public void listUpdatesAndPullToRefreshReachThePageAgainAfterTheAppComesBack() throws Exception {
        ActivityController<HomeActivitySWVBGR> controller = Robolectric.buildActivity(HomeActivitySWVBGR.class).setup();
        TournamentFragment fragment = openTournament(controller.get());
        // The activity goes through a full background and foreground cycle, and the page must
        // still react to updates and refreshes afterwards.
        controller.pause().stop().restart().resume();
        int[] redraws = new int[1];
        adapter(fragment.getListView()).registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                redraws[0]++;
            }
        });

        // The event is sent on the test thread and the redraw is counted straight away, so the
        // update reaches the adapter synchronously and exactly once.
        BetdroidApplication.instance().getEventBus().sendEvent(new ListUpdateEvent());
        assertEquals(1, redraws[0]);
        // SwipeRefreshLayout keeps its refresh listener in a private field, which is read by
        // reflection to check that the fragment is still the registered listener.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        assertSame(fragment, listener.get(fragment.mSwipeToRefreshLayout));
    }
}
