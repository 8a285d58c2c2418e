/*
 * Builds the lobby list on a background thread from sitecore data and the live data in
 * SearchManager. The list starts with a header and a quick-links row for each sitecore quick-link
 * group. It then adds the live sports, and for the first sport only its region pills, region rows
 * and filter rows. The result is cut short when there is no live data, or when the first sport has
 * no regions. Tournament event counts need one SearchManager request per tournament, so the job
 * can take as long as those requests do.
 */
package com.dalmenia.betdroid_lib.data.background_job;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.content_description.ContentDescMS2BetSearch;
import com.dalmenia.betdroid_lib.data.info.ListItemsInfo;
import com.dalmenia.betdroid_lib.listitem.GeneralListItem;
import com.dalmenia.betdroid_lib.listitem.LiveRegionsListItem;
import com.dalmenia.betdroid_lib.listitem.LiveSportListItem;
import com.dalmenia.betdroid_lib.listitem.LobbyHeaderListItem;
import com.dalmenia.betdroid_lib.listitem.QuickLinksListItem;
import com.dalmenia.betdroid_lib.listitem.RegionListItem;
import com.dalmenia.betdroid_lib.listitem.filters.LeaguesFilterListItem;
import com.dalmenia.betdroid_lib.listitem.filters.LiveFilterListItem;
import com.dalmenia.betdroid_lib.listitem.filters.LiveNowFilterListItem;
import com.dalmenia.betdroid_lib.listitem.filters.TournamentFilterListItem;
import com.dalmenia.betdroid_lib.listitem.filters.TournamentsFilterListItem;
import com.dalmenia.betdroid_lib.pos.QuickLinkGroup;
import com.dalmenia.betdroid_lib.pos.SiteCoreData;
import com.dalmenia.betdroid_lib.pos.tournament.SportFilterTournamentData;
import com.dalmenia.betdroid_lib.pos.tournament.TournamentData;
import com.dalmenia.betdroid_lib.pos.tournament.TournamentsLeague;
import com.dalmenia.betdroid_lib.search.League;
import com.dalmenia.betdroid_lib.search.LiveData;
import com.dalmenia.betdroid_lib.search.Region;
import com.dalmenia.betdroid_lib.search.SearchManager;
import com.dalmenia.betdroid_lib.search.TournamentsRequestParams;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the lobby (home) list: the sitecore quick links, then the sports with live events, the
 * region pills and rows of the first of them and its filters (live, live now in the selected
 * region or else the one picked last, leagues, tournaments and the sitecore tournaments).
 */
public class LobbyBackgroundJob extends BackgroundJob<ListItemsInfo<GeneralListItem>> {

    /**
     * The listeners are passed on to the sport rows and the region pills, so taps reach whoever
     * built the job.
     */
    private final LiveSportListItem.Listener mSportListener;
    private final LiveRegionsListItem.Listener mRegionListener;
    /**
     * The region chosen by the user; it may be null, and then the region saved last in Prefs is
     * used.
     */
    private final Long mSelectedRegionId;

    public LobbyBackgroundJob(LiveSportListItem.Listener sportListener, LiveRegionsListItem.Listener regionListener,
                              Long selectedRegionId) {
        mSportListener = sportListener;
        mRegionListener = regionListener;
        mSelectedRegionId = selectedRegionId;
    }

    @Override
    public ListItemsInfo<GeneralListItem> requestData() {
        BetdroidApplication application = BetdroidApplication.instance();
        List<GeneralListItem> items = new ArrayList<GeneralListItem>();

        SiteCoreData siteCore = application.getSiteCoreData();
        // The quick-link map may be absent, and then the lobby has no quick links.
        if (siteCore != null && siteCore.getHomePageQuickLinks() != null) {
            for (QuickLinkGroup group : siteCore.getHomePageQuickLinks().values()) {
                items.add(new LobbyHeaderListItem(application.getString(R.string.lobby_quick_links)));
                items.add(new QuickLinksListItem(group.getQuickLinks()));
            }
        }

        List<LiveData> live = SearchManager.instance().getLiveData();
        // With no live sports, only the quick links are returned.
        if (live.isEmpty()) {
            return new ListItemsInfo<GeneralListItem>(items);
        }
        items.add(new LobbyHeaderListItem(application.getString(R.string.lobby_live_sports)));
        for (LiveData sport : live) {
            items.add(new LiveSportListItem(sport.getSport(), mSportListener));
        }

        // Only the first live sport gives the regions and filters; any other sport appears just as
        // a sport row.
        List<Region> regions = live.get(0).getRegions();
        long sportId = live.get(0).getSport().getId();
        // A first sport without regions leaves the lobby with quick links and sport rows only.
        if (regions.isEmpty()) {
            return new ListItemsInfo<GeneralListItem>(items);
        }
        // Falls back to the first region when no region's id matches, including when the id is
        // null.
        Region selected = regions.get(0);
        Long selectedId = mSelectedRegionId != null ? mSelectedRegionId : Prefs.getLastLiveRegion(application);
        int liveEvents = 0;
        // Sums the events of all regions while looking for the selected one. For example, regions
        // with 3, 5 and 2 events where the selected id matches the second give liveEvents 10, and
        // the second region is selected.
        for (Region region : regions) {
            liveEvents += region.getEventsCount();
            if (region.getId().equals(selectedId)) {
                selected = region;
            }
        }
        items.add(new LobbyHeaderListItem(application.getString(R.string.lobby_regions)));
        // The fourth argument is true only when no region id was passed in, meaning the selection
        // came from Prefs or the first-region fallback.
        items.add(new LiveRegionsListItem(regions, selected.getId(), true, mSelectedRegionId == null, mRegionListener));
        for (Region region : regions) {
            items.add(new RegionListItem(region));
        }

        items.add(new LobbyHeaderListItem(application.getString(R.string.lobby_filters)));
        // Each filter gets its own description from sportDescription, so setting a region on one
        // cannot change another.
        items.add(new LiveFilterListItem(sportDescription(sportId), application.getString(R.string.lobby_filter_live), liveEvents));
        ContentDescMS2BetSearch liveNow = sportDescription(sportId);
        // Only the live-now filter is narrowed to the selected region, and its count is that
        // region's events alone.
        liveNow.setRegionId(selected.getId());
        items.add(new LiveNowFilterListItem(liveNow, application.getString(R.string.lobby_filter_live_now, selected.getName()),
                selected.getEventsCount()));
        // Added with a count of 0. The item is already in the list, so the sum added in the
        // tournament loop below is what the row shows.
        LeaguesFilterListItem leagues = new LeaguesFilterListItem(sportDescription(sportId), application.getString(R.string.lobby_filter_leagues), 0);
        items.add(leagues);
        List<TournamentData> tournaments = siteCore != null ? siteCore.getTournaments() : null;
        items.add(new TournamentsFilterListItem(sportDescription(sportId), application.getString(R.string.lobby_filter_tournaments),
                tournaments != null ? tournaments.size() : 0));
        if (tournaments != null) {
            for (TournamentData tournament : tournaments) {
                int events = eventsCount(tournament);
                // Adds each tournament's events to the leagues row. For example, tournaments with
                // 4 and 6 events leave leagues.count at 10.
                leagues.count += events;
                items.add(new TournamentFilterListItem(new SportFilterTournamentData(tournament, sportId), events));
            }
        }
        return new ListItemsInfo<GeneralListItem>(items);
    }

    /**
     * The events on offer in the tournament's leagues (main and live).
     */
    private static int eventsCount(TournamentData tournament) {
        // Collects every main and live league id of the tournament, skipping null ids.
        List<Long> leagueIds = new ArrayList<Long>();
        // A tournament whose leagues flag is false counts no leagues.
        List<TournamentsLeague> leagues = tournament.isContainsLeagues() ? tournament.getTournamentsLeagueList()
                : new ArrayList<TournamentsLeague>();
        for (TournamentsLeague league : leagues) {
            if (league.getMainLeagueId() != null) {
                leagueIds.add(league.getMainLeagueId());
            }
            if (league.getLiveLeagueId() != null) {
                leagueIds.add(league.getLiveLeagueId());
            }
        }
        TournamentsRequestParams params = new TournamentsRequestParams();
        params.setLeagues(leagueIds);
        int count = 0;
        // One SearchManager request per tournament, made on the background thread this job runs
        // on.
        for (League league : SearchManager.instance().getSpecialTournamentsList(params).leagues) {
            count += league.getEventsCount();
        }
        return count;
    }

    /**
     * Returns a new description for each call, because callers change it afterwards, as
     * setRegionId does.
     */
    private static ContentDescMS2BetSearch sportDescription(long sportId) {
        ContentDescMS2BetSearch description = new ContentDescMS2BetSearch();
        description.setSportId(sportId);
        return description;
    }
}
