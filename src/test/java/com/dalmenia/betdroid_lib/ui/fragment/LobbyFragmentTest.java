/*
 * Exercises the lobby list of the home activity against the test backend: region pills, quick
 * links, filter rows and their counts, restoring from saved state, and rebinding a region row with
 * fewer regions. openLobby builds the activity, waits for sitecore data, requests the lobby
 * carousel entity and polls until the adapter holds a tournament filter row. find and row locate a
 * row by its item class and inflate a fresh view for it. The main test runs three private checks
 * in a fixed order on one lobby, because the region picked first changes what the later rows show.
 */
package com.dalmenia.betdroid_lib.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dalmenia.TestBackend;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.adapters.GeneralListItemsAdapter;
import com.dalmenia.betdroid_lib.carousel.CarouselType;
import com.dalmenia.betdroid_lib.carousel.item.DefaultCarouselItem;
import com.dalmenia.betdroid_lib.content_description.ContentDescMS2BetSearch;
import com.dalmenia.betdroid_lib.content_description.ContentDescription;
import com.dalmenia.betdroid_lib.data.background_job.LobbyBackgroundJob;
import com.dalmenia.betdroid_lib.listitem.GeneralListItem;
import com.dalmenia.betdroid_lib.listitem.LiveRegionsListItem;
import com.dalmenia.betdroid_lib.listitem.QuickLinksListItem;
import com.dalmenia.betdroid_lib.listitem.filters.LeaguesFilterListItem;
import com.dalmenia.betdroid_lib.listitem.filters.LiveFilterListItem;
import com.dalmenia.betdroid_lib.listitem.filters.LiveNowFilterListItem;
import com.dalmenia.betdroid_lib.listitem.filters.TournamentFilterListItem;
import com.dalmenia.betdroid_lib.search.Region;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.wrapper_vistabet_gr.ui.activity.HomeActivitySWVBGR;
import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LobbyFragmentTest {

    /**
     * Both fields are reassigned by each openLobby call, and find and row read the current ones.
     */
    private HomeActivity home;
    private ListView list;

    @BeforeClass
    public static void startBackend() throws Exception {
        TestBackend.start();
    }

    private void openLobby() {
        home = Robolectric.buildActivity(HomeActivitySWVBGR.class).setup().get();
        // The lobby request is made only once sitecore data is loaded.
        TestBackend.idleUntil(() -> BetdroidApplication.instance().getSiteCoreData() != null);
        home.getHomeFManager().onRequestEntity(new DefaultCarouselItem(CarouselType.LOBBY));
        // 400 ms lets the page transition finish before the list view is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        list = home.findViewById(R.id.list_view);
        // Polls because the adapter is filled asynchronously; a tournament filter row means the
        // lobby's rows have been built.
        TestBackend.idleUntil(() -> list.getAdapter() != null && find(TournamentFilterListItem.class) >= 0);
    }

    private int find(Class<?> type) {
        // A linear scan that returns the index of the first item of the given class, or -1 when
        // there is none.
        GeneralListItemsAdapter adapter = TournamentFragmentTest.adapter(list);
        for (int i = 0; i < adapter.getCount(); i++) {
            if (type.isInstance(adapter.getItem(i))) {
                return i;
            }
        }
        return -1;
    }

    private View row(Class<?> type) {
        // Passing null as convertView makes the adapter build a new view each call, bound to the
        // item currently at that index.
        return TournamentFragmentTest.adapter(list).getView(find(type), null, list);
    }

    /** One lobby for the three rows, then one more: the lobby builds many rows ahead, which is slow here. */
    @Test
    public void regionPillsFiltersAndQuickLinksDoTheirClicks() {
        openLobby();
        // The region click must come first: it saves region 32 and reloads the lobby, and the
        // filter check later expects that region on the live-now filter.
        regionPillClickSelectsAndSavesTheRegion();
        quickLinkClickOpensTheLink();
        filterClicksReachTheHomeFragmentManager();

        // The next lobby starts from the saved region.
        openLobby();
        // The second lobby's live-now label ends with Canada without any click, so the saved
        // region was read back.
        assertTrue(((TextView) row(LiveNowFilterListItem.class).findViewById(R.id.label)).getText().toString().endsWith("Canada"));

        // A sitecore tournament without a league list has no events on offer.
        BetdroidApplication.instance().getSiteCoreData().getTournaments().get(0).setTournamentsLeagueList(null);
        // Builds the lobby items directly from the changed sitecore data; the last item is
        // expected to be the tournament filter, now with a count of 0.
        List<GeneralListItem> items = new LobbyBackgroundJob(null, null, null).requestData().getItems();
        assertEquals(0, ((TournamentFilterListItem) items.get(items.size() - 1)).count);
    }

    @Test
    public void aRowBoundAgainWithFewerRegionsSelectsItsFirstPill() {
        Region[] regions = new Gson().fromJson("[{\"id\":32,\"codeName\":\"CA\"},{\"id\":33,\"codeName\":\"MX\"},"
                + "{\"id\":34,\"codeName\":\"US\"}]", Region[].class);
        ViewGroup parent = new FrameLayout(BetdroidApplication.instance());
        // Three regions with id 34, the third pill, as the selected region.
        LiveRegionsListItem three = new LiveRegionsListItem(Arrays.asList(regions), 34L, false, false, null);
        LiveRegionsListItem.LiveRegionHolder holder = three.onCreateViewHolder(parent);
        // The first bind gives the holder three pills with the third one selected.
        three.onBindViewHolder(parent, holder, false);

        // The region of the selected pill is gone: the first pill is selected.
        new LiveRegionsListItem(Arrays.asList(regions).subList(0, 2), 34L, false, false, null).onBindViewHolder(parent, holder, false);
        assertTrue(holder.container.getChildAt(0).findViewById(R.id.live_region_pill_shape_view).isSelected());
    }

    private void regionPillClickSelectsAndSavesTheRegion() {
        // The region row's first child holds the pills; child 1 is the second pill, region 32.
        ViewGroup pills = (ViewGroup) ((ViewGroup) row(LiveRegionsListItem.class)).getChildAt(0);
        pills.getChildAt(1).performClick();

        // The pick is saved under lastLiveRegion in default preferences; the default of -1 makes a
        // missing write fail.
        assertEquals(32L, Prefs.getDefaultSharedPreferences(home).getLong("lastLiveRegion", -1));
        assertTrue(pills.getChildAt(1).findViewById(R.id.live_region_pill_shape_view).isSelected());
        assertFalse(pills.getChildAt(0).findViewById(R.id.live_region_pill_shape_view).isSelected());
        // The lobby loads again with its "live now" filter on the picked region.
        TestBackend.idleUntil(() -> ((TextView) row(LiveNowFilterListItem.class).findViewById(R.id.label))
                .getText().toString().endsWith("Canada"));
    }

    private void filterClicksReachTheHomeFragmentManager() {
        // World Cup 2026: two events in each group's league and two in group A's live league.
        assertEquals("6", ((TextView) row(LeaguesFilterListItem.class).findViewById(R.id.count)).getText().toString());
        assertEquals("6", ((TextView) row(TournamentFilterListItem.class).findViewById(R.id.count)).getText().toString());
        // The item is read before the click so that its content description can be checked
        // afterwards.
        TournamentFilterListItem tournament = (TournamentFilterListItem) TournamentFragmentTest.adapter(list)
                .getItem(find(TournamentFilterListItem.class));
        row(TournamentFilterListItem.class).performClick();
        assertEquals(CarouselType.LOBBY, TournamentFilterListItem.getContentDesc(tournament).getCarouselType());

        row(LiveFilterListItem.class).performClick();
        // Element 0 of the content stack description is expected to be the description pushed by
        // this click.
        ContentDescMS2BetSearch live = (ContentDescMS2BetSearch) home.getHomeFManager().peekContentStackDescription()[0];
        assertEquals(CarouselType.LIVE, live.getCarouselType());
        assertEquals(Long.valueOf(4), live.getSportId());
        // The live filter carries sport 4 and no region, while the live-now filter below also
        // carries the saved region 32.
        assertNull(live.getRegionId());

        // Waits for the transition started by the previous click before tapping the next filter.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        row(LiveNowFilterListItem.class).performClick();
        ContentDescMS2BetSearch liveNow = (ContentDescMS2BetSearch) home.getHomeFManager().peekContentStackDescription()[0];
        assertEquals(Long.valueOf(4), liveNow.getSportId());
        assertEquals(Long.valueOf(32), liveNow.getRegionId());
    }

    private void quickLinkClickOpensTheLink() {
        ViewGroup firstRow = (ViewGroup) ((ViewGroup) row(QuickLinksListItem.class)).getChildAt(0);
        // The first cell of the quick links' first row opens its link as an ACTION_VIEW intent.
        firstRow.getChildAt(0).performClick();

        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("http://localhost:8089/portal/promotions?lang=en", started.getDataString());
    }

    @Test
    public void lobbyRestoredFromSavedStateKeepsItsBreadcrumb() {
        // Saved state holds the fragment's arguments as a parcel, so the content description must
        // survive being written and read back.
        home = Robolectric.buildActivity(HomeActivitySWVBGR.class).setup().get();
        ContentDescription description = new DefaultCarouselItem(CarouselType.LOBBY).getContentDescription();
        LobbyFragment lobby = LobbyFragment.newInstance(description);
        // Saved state holds the arguments as a parcel.
        Parcel parcel = Parcel.obtain();
        lobby.getArguments().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // Replacing the arguments with the unparcelled copy makes the fragment read a rebuilt
        // description, not the original object.
        lobby.setArguments(Bundle.CREATOR.createFromParcel(parcel));

        home.getSupportFragmentManager().beginTransaction().add(lobby, null).commitNow();
        // assertEquals compares with equals, so the round-tripped description must be equal in
        // value to the original.
        assertEquals(description, lobby.getContentDescription());
    }
}
