/*
 * Builds the item list for a tournament page from its configured tournament data and from leagues
 * and events fetched through SearchManager. The constructor keeps the description and its data
 * only when it is a tournament description. requestData turns that data into request params,
 * fetches the matching leagues and events, then appends the countdown, teaser, live, leagues and
 * highlights sections in that fixed order. Each section's loop ORs event.isLive() into the shared
 * hasLiveEvents field, and requestData writes that flag back onto the description once filling is
 * done. Breadcrumbs and footer items are added last.
 */
package com.dalmenia.betdroid_lib.data.background_job;

import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.content_description.ContentDescTournament;
import com.dalmenia.betdroid_lib.content_description.ContentDescription;
import com.dalmenia.betdroid_lib.data.info.ListItemsInfo;
import com.dalmenia.betdroid_lib.listitem.CountdownListItem;
import com.dalmenia.betdroid_lib.listitem.CurrentTimeListItem;
import com.dalmenia.betdroid_lib.listitem.GeneralListItem;
import com.dalmenia.betdroid_lib.listitem.HeaderListItem;
import com.dalmenia.betdroid_lib.listitem.LoginDurationTimeListItem;
import com.dalmenia.betdroid_lib.listitem.MessageItem;
import com.dalmenia.betdroid_lib.listitem.TournamentLeagueListItem;
import com.dalmenia.betdroid_lib.listitem.event.EventCardListItem;
import com.dalmenia.betdroid_lib.listitem.teaser.SingleTeaserListItem;
import com.dalmenia.betdroid_lib.login.Session;
import com.dalmenia.betdroid_lib.pos.tournament.CountdownData;
import com.dalmenia.betdroid_lib.pos.tournament.TournamentData;
import com.dalmenia.betdroid_lib.pos.tournament.TournamentParticipant;
import com.dalmenia.betdroid_lib.pos.tournament.TournamentsLeague;
import com.dalmenia.betdroid_lib.search.BreadcrumbBuilder;
import com.dalmenia.betdroid_lib.search.Event;
import com.dalmenia.betdroid_lib.search.League;
import com.dalmenia.betdroid_lib.search.SearchManager;
import com.dalmenia.betdroid_lib.search.Teaser;
import com.dalmenia.betdroid_lib.search.TournamentsList;
import com.dalmenia.betdroid_lib.search.TournamentsRequestParams;
import com.dalmenia.betdroid_lib.util.StringHelper;
import com.dalmenia.betdroid_lib.util.SystemHelper;

import java.util.ArrayList;
import java.util.List;

public class TournamentBackgroundJob extends BackgroundJob<ListItemsInfo<GeneralListItem>> {

    /**
     * Only ever set to true, never back to false, so once any call to requestData sees a live
     * event the flag stays true for this job instance.
     */
    private boolean hasLiveEvents = false;
    private TournamentData sitecoreTournamentsData;
    private ContentDescTournament contentDescTournament;

    /**
     * For any other kind of description both fields stay null, and requestData then returns an
     * empty list with an empty breadcrumb array.
     */
    public TournamentBackgroundJob(ContentDescription contentDescription) {
        if (contentDescription instanceof ContentDescTournament) {
            contentDescTournament = (ContentDescTournament) contentDescription;
            sitecoreTournamentsData = contentDescTournament.getTournamentData();
        }
    }

    @Override
    public ListItemsInfo<GeneralListItem> requestData() {

        List<GeneralListItem> listItems = new ArrayList<GeneralListItem>();

        // Without tournament data no request is made and no sections are built.
        if (sitecoreTournamentsData != null) {

            TournamentsRequestParams params = getTournamentsRequestParams(sitecoreTournamentsData);
            TournamentsList leaguesWithEventsList = SearchManager.instance().getSpecialTournamentsList(params);

            fillTournamentList(sitecoreTournamentsData, leaguesWithEventsList, listItems);

            // Written only after fillTournamentList, because the fill methods are what set
            // hasLiveEvents.
            contentDescTournament.setHasLiveEvent(hasLiveEvents);
        }

        // A null description gives no breadcrumbs; otherwise the A–Z or top-sport trail is chosen
        // from the description's origin.
        ContentDescription[] breadcrumbs = contentDescTournament == null ? new ContentDescription[0] :
                contentDescTournament.isFromAZSports() ?
                BreadcrumbBuilder.getTournamentContentDescriptionsForAZSport(contentDescTournament) :
                BreadcrumbBuilder.getTournamentContentDescriptionsForTopSport(contentDescTournament);

        // For example, when the teaser is shown but the live, leagues and highlights sections all
        // add nothing, the list is just the teaser, so a MessageItem is added after it.
        if (listItems.size() == 1 && listItems.get(0) instanceof SingleTeaserListItem) {
            listItems.add(new MessageItem());
        }

        // Footer items are added only to a non-empty list, and a MessageItem added above counts
        // toward that; login duration always comes before current time.
        if (Session.instance().needLoginDurationTime() && !listItems.isEmpty()) {
            listItems.add(new LoginDurationTimeListItem());
        }

        if (AppConfig.instance().getFeaturesConfig().isEnableTimeInfo() && !listItems.isEmpty()) {
            listItems.add(new CurrentTimeListItem());
        }


        return new ListItemsInfo<GeneralListItem>(listItems, breadcrumbs);
    }

    /**
     * Scans the special events and stops at the first one whose id matches the countdown event, so
     * only the events before and including that match add to hasLiveEvents. For special = [A live,
     * B countdown, C live], the item uses B and C is not counted here. No item is added when
     * nothing matches.
     */
    private void addCountdownListItem(TournamentData sitecoreTournamentsData, TournamentsList tournamentLeaguesWithEventsList,
                                      List<GeneralListItem> listItems) {
        if (!sitecoreTournamentsData.isShowCountdown())
            return;

        CountdownData countdownData = sitecoreTournamentsData.getCountdown();

        // Comparing through SystemHelper.isEquals lets the two ids be compared even when either is
        // null.
        for (Event event : tournamentLeaguesWithEventsList.special) {
            hasLiveEvents = hasLiveEvents || event.isLive();
            if (SystemHelper.isEquals(event.getId(), countdownData.getEventId())) {

                TournamentParticipant participantLeft = countdownData.getParticipantLeft();
                TournamentParticipant participantRight = countdownData.getParticipantRight();

                listItems.add(new CountdownListItem(event, participantLeft, participantRight));
                return;
            }
        }
    }

    /**
     * Null ids are skipped, so the request only holds real ids; equal live and main ids are both
     * added.
     */
    private void addLeagueId(TournamentsRequestParams tournamentsRequestParams, Long leagueId) {
        if (leagueId != null) {
            tournamentsRequestParams.getLeagues().add(leagueId);
        }
    }

    /**
     * The teaser item is added whenever the teaser is shown, even if no special event matches its
     * event id; its event is the first match, or none.
     */
    private void addTeaserListItem(TournamentData sitecoreTournamentData, TournamentsList tournamentLeaguesWithEventsList,
                                   List<GeneralListItem> listItems) {
        if (!sitecoreTournamentData.isShowTeaser())
            return;

        Teaser tournamentTeaser = sitecoreTournamentData.getTeaser();

        Long eventId = tournamentTeaser.getEventId();
        // Clears any event attached on an earlier call, so a teaser with no match carries no event
        // and not a stale one.
        tournamentTeaser.setEvent(null);

        for (Event event : tournamentLeaguesWithEventsList.special) {
            hasLiveEvents = hasLiveEvents || event.isLive();
            // A null teaser event id never matches, because the call is equals on the special
            // event's id.
            if (event.getId().equals(eventId)) {
                tournamentTeaser.setEvent(event);
                break;
            }
        }

        listItems.add(new SingleTeaserListItem(tournamentTeaser));
    }

    /**
     * A null or empty list adds nothing, not even the header; otherwise a header is followed by
     * one card per event, in list order.
     */
    private void fillHighlightsEventsSection(String sectionTitle, List<Event> events, List<GeneralListItem> listItems) {
        if (events == null || events.isEmpty())
            return;

        listItems.add(new HeaderListItem(sectionTitle, "\ue970", false));

        for (Event event : events) {
            hasLiveEvents = hasLiveEvents || event.isLive();

            listItems.add(new EventCardListItem(event));
        }
    }

    private void fillLeaguesSection(TournamentData sitecoreTournamentData, TournamentsList tournamentLeaguesWithEventsList,
                                    List<GeneralListItem> listItems) {
        // The section needs leagues in the configured data and at least one fetched league with
        // events.
        if (!sitecoreTournamentData.isContainsLeagues() || !tournamentLeaguesWithEventsList.isLeaguesContainsEvent()) {
            return;
        }

        listItems.add(new HeaderListItem(sitecoreTournamentData.getLeagueTitle(), "\ue977", false));

        List<League> availableLeagues = tournamentLeaguesWithEventsList.leagues;

        // Output follows the configured league order, not the fetched order, and matches on the
        // main league id only. A fetched league without events is skipped. Every fetched league
        // with the same id adds its own item.
        for (TournamentsLeague tournamentsLeague : sitecoreTournamentData.getTournamentsLeagueList()) {

            Long leagueId = tournamentsLeague.getMainLeagueId();

            for (League availableLeague : availableLeagues) {

                if (SystemHelper.isEquals(leagueId, availableLeague.getId())) {

                    if (availableLeague.isContainEvents()) {

                        List<TournamentParticipant> participants = tournamentsLeague.getParticipants();

                        String leagueName = tournamentsLeague.getTitleString();

                        // When the configured title is empty, the fetched league's name is used.
                        if (StringHelper.isEmptyString(leagueName)) {
                            leagueName = availableLeague.getName();
                        }

                        listItems.add(new TournamentLeagueListItem(leagueName, availableLeague, participants, sitecoreTournamentData.getTournamentKey()));
                    }
                }
            }
        }
    }

    /**
     * This builds the section the same way as the highlights section, but from the today events;
     * null or empty input adds nothing.
     */
    private void fillLiveEventsSection(String sectionTitle, List<Event> todayEvents, List<GeneralListItem> listItems) {
        if (todayEvents == null || todayEvents.isEmpty())
            return;

        listItems.add(new HeaderListItem(sectionTitle, "\ue996", false));

        for (Event event : todayEvents) {
            hasLiveEvents = hasLiveEvents || event.isLive();

            listItems.add(new EventCardListItem(event));
        }
    }

    private void fillTournamentList(TournamentData sitecoreTournamentData, TournamentsList tournamentLeaguesWithEventsList,
                                    List<GeneralListItem> listItems) {

        // Fixed section order: countdown, teaser, live, leagues, then highlights.
        addCountdownListItem(sitecoreTournamentData, tournamentLeaguesWithEventsList, listItems);

        addTeaserListItem(sitecoreTournamentData, tournamentLeaguesWithEventsList, listItems);

        // The live section needs a non-empty configured live block that is not hidden. Its content
        // comes from the fetched today list.
        if (!sitecoreTournamentData.isTournamentEventsLiveEmpty() && !sitecoreTournamentData.getTournamentsEventsLive().isHidden())
            fillLiveEventsSection(
                    sitecoreTournamentData.getTournamentsEventsLive().getTitle(),
                    tournamentLeaguesWithEventsList.today,
                    listItems);

        if (!sitecoreTournamentData.isHideLeague())
            fillLeaguesSection(sitecoreTournamentData, tournamentLeaguesWithEventsList, listItems);

        // The highlights section follows the same rule with the main block and the fetched
        // highlights list.
        if (!sitecoreTournamentData.isTournamentEventsMainEmpty() && !sitecoreTournamentData.getTournamentsEventsMain().isHidden())
            fillHighlightsEventsSection(
                    sitecoreTournamentData.getTournamentsEventsMain().getTitle(),
                    tournamentLeaguesWithEventsList.highlights,
                    listItems);
    }

    /**
     * Only reached when tournament data was set in the constructor, so contentDescTournament is
     * not null when read at the end.
     */
    private TournamentsRequestParams getTournamentsRequestParams(TournamentData sitecoreTournamentData) {
        TournamentsRequestParams requestParam = new TournamentsRequestParams();

        List<Long> leagues = new ArrayList<Long>();
        requestParam.setLeagues(leagues);

        // With no leagues configured, the request carries an empty league list rather than a null
        // one.
        List<TournamentsLeague> tournamentLeagues = sitecoreTournamentData.isContainsLeagues() ?
                sitecoreTournamentData.getTournamentsLeagueList() : new ArrayList<TournamentsLeague>();

        // For each league, its live id is added before its main id.
        for (TournamentsLeague tournamentsLeague : tournamentLeagues) {
            addLeagueId(requestParam, tournamentsLeague.getLiveLeagueId());
            addLeagueId(requestParam, tournamentsLeague.getMainLeagueId());
        }

        // Event ids requested are the countdown event, then the teaser event, and only for those
        // that are shown.
        List<Long> events = new ArrayList<Long>();
        if (sitecoreTournamentData.isShowCountdown()) {
            events.add(sitecoreTournamentData.getCountdown().getEventId());
        }
        if (sitecoreTournamentData.isShowTeaser()) {
            events.add(sitecoreTournamentData.getTeaser().getEventId());
        }
        requestParam.setEvents(events);

        // Counts are set only when the live or main block exists; otherwise they keep the defaults
        // of TournamentsRequestParams.
        if (sitecoreTournamentData.isTournamentEventsLiveExists())
            requestParam.setTodayCount(sitecoreTournamentData.getTournamentsEventsLive().getCount());

        if (sitecoreTournamentData.isTournamentEventsMainExist())
            requestParam.setHighlightsCount(sitecoreTournamentData.getTournamentsEventsMain().getCount());

        requestParam.setMarketFilterId(contentDescTournament.getMarketFilterId());

        return requestParam;
    }

}
