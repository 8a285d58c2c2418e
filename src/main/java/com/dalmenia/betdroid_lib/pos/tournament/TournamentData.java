/*
 * Gathers a tournament's titles, key, countdown, teaser, live and main event summaries and league
 * list, and derives visibility checks from them. It writes most of this to an AbstractParcel. It
 * also meets the AbstractContent interface with fixed id, today and live values, and uses the
 * short title as its name. The parcel constructor must mirror writeToAbstractParcel step for step:
 * five strings, then four optional objects each behind a presence marker, then a league count and
 * its entries, then two flags.
 */
package com.dalmenia.betdroid_lib.pos.tournament;

import com.dalmenia.betdroid_lib.content_description.AbstractParcel;
import com.dalmenia.betdroid_lib.search.AbstractContent;
import com.dalmenia.betdroid_lib.search.Teaser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TournamentData implements AbstractContent {

    private boolean isHideCountdown = false;
    private boolean isHideLeague = false;
    private boolean isShowInFilterSection = false;
    private boolean isShowInBreadcrumb = false;

    private String tournamentTitle;
    private String shortTournamentTitle;
    private String tournamentName;
    private String tournamentsKey;
    private String leagueTitle;
    private CountdownData countdown;

    private Teaser teaser;

    private TournamentsEvents tournamentsEventsLive;
    private TournamentsEvents tournamentsEventsMain;
    private List<TournamentsLeague> tournamentsLeagueList;

    /**
     * Starts as an immutable empty list rather than null, so callers that read it before
     * setTournamentTypes get zero items.
     */
    private List<TournamentSportType> tournamentTypes = Collections.emptyList();

    public TournamentData() {
        super();
    }

    /**
     * Always returns -1, and setId discards its argument, so as AbstractContent a tournament has
     * no id of its own.
     */
    @Override
    public Long getId() {
        return -1L;
    }
    @Override
    public void setId(Long id) {

    }

    /**
     * The AbstractContent name is the short title. setName ignores its argument, so the name
     * changes only through setShortTournamentTitle.
     */
    @Override
    public String getName() {
        return shortTournamentTitle;
    }
    @Override
    public void setName(String name) {

    }

    public String getShortTournamentTitle() {
        return shortTournamentTitle;
    }
    public void setShortTournamentTitle(String shortTournamentTitle) {
        this.shortTournamentTitle = shortTournamentTitle;
    }

    @Override
    public String getFontIcon() {
        return "\ue999";
    }

    /**
     * isToday and isLive are fixed to false, and their setters do nothing.
     */
    @Override
    public boolean isToday() {
        return false;
    }

    @Override
    public void setToday(boolean isToday) {

    }

    @Override
    public boolean isLive() {
        return false;
    }

    @Override
    public void setLive(boolean isLive) {

    }

    public String getTournamentKey() {
        return tournamentsKey;
    }
    public void setTournamentKey(String key) {
        tournamentsKey = key;
    }

    public String getLeagueTitle() {
        return leagueTitle;
    }
    public void setLeagueTitle(String title) {
        leagueTitle = title;
    }

    public String getTournamentName() {
        return tournamentName;
    }
    public void setTournamentName(String name) { tournamentName = name; }

    public CountdownData getCountdown() { return countdown; }
    public void setCountdown(CountdownData data) {
        countdown = data;
    }

    public Teaser getTeaser() {
        return teaser;
    }
    public void setTeaser(Teaser teaser) { this.teaser = teaser; }
    public boolean isShowTeaser() { return teaser != null; }

    public TournamentsEvents getTournamentsEventsLive() {
        return tournamentsEventsLive;
    }
    public void setTournamentsEventsLive(TournamentsEvents events) {
        tournamentsEventsLive = events;
    }

    public boolean isTournamentEventsLiveExists() {
        return tournamentsEventsLive != null;
    }

    /**
     * True both when no live block is set and when its count is 0, so callers need not null-check
     * first.
     */
    public boolean isTournamentEventsLiveEmpty() {
        return !isTournamentEventsLiveExists() || tournamentsEventsLive.getCount() == 0;
    }

    public TournamentsEvents getTournamentsEventsMain() {
        return tournamentsEventsMain;
    }
    public void setTournamentsEventsMain(TournamentsEvents events) {
        tournamentsEventsMain = events;
    }

    public boolean isTournamentEventsMainExist() {
        return tournamentsEventsMain != null;
    }

    /**
     * Applies the same rule as the live check to the main events block.
     */
    public boolean isTournamentEventsMainEmpty() {
        return !isTournamentEventsMainExist() || tournamentsEventsMain.getCount() == 0;
    }

    public List<TournamentsLeague> getTournamentsLeagueList() {
        return tournamentsLeagueList;
    }
    public void setTournamentsLeagueList(List<TournamentsLeague> leagueList) {
        this.tournamentsLeagueList = leagueList;
    }
    /**
     * A null list and an empty list both count as having no leagues.
     */
    public boolean isContainsLeagues() {
        return tournamentsLeagueList != null && !tournamentsLeagueList.isEmpty();
    }

    public boolean isHideCountdown() {
        return isHideCountdown;
    }
    public void setHideCountdown(boolean isHideCountdown) {
        this.isHideCountdown = isHideCountdown;
    }
    /**
     * Shown only if a countdown exists, it has an event id, and the hide flag is off. For example,
     * a countdown whose eventId is null stays hidden even when isHideCountdown is false.
     */
    public boolean isShowCountdown() {
        return countdown != null && countdown.isEventIdExist() && !isHideCountdown;
    }

    public boolean isHideLeague() {
        return isHideLeague;
    }
    public void setHideLeague(boolean isHideLeague) {
        this.isHideLeague = isHideLeague;
    }

    public List<TournamentSportType> getTournamentTypes() {
        return tournamentTypes;
    }
    public void setTournamentTypes(List<TournamentSportType> tournamentTypes) {
        this.tournamentTypes = tournamentTypes;
    }

    public boolean isShowInFilterSection() {
        return isShowInFilterSection;
    }
    public void setShowInFilterSection(boolean isShowInFilterSection) {
        this.isShowInFilterSection = isShowInFilterSection;
    }

    public boolean isShowInBreadcrumb() {
        return isShowInBreadcrumb;
    }
    public void setShowInBreadcrumb(boolean isShowInBreadcrumb) {
        this.isShowInBreadcrumb = isShowInBreadcrumb;
    }

    public String getTournamentTitle() {
        return tournamentTitle;
    }
    public void setTournamentTitle(String tournamentTitle) {
        this.tournamentTitle = tournamentTitle;
    }

    // /////////////////////////////////////////////////////////////////////
    // AbstractParcel
    // /////////////////////////////////////////////////////////////////////

    public void writeToAbstractParcel(AbstractParcel dest) {
        dest.writeString(tournamentTitle);
        dest.writeString(shortTournamentTitle);
        dest.writeString(tournamentName);
        dest.writeString(tournamentsKey);
        dest.writeString(leagueTitle);
        // countdown
        if (countdown != null) {
            // Each optional object is preceded by a marker string. A non-null marker means the
            // object's own fields follow, and a null marker means it is absent. The constructor
            // reads the marker before deciding whether to parse.
            dest.writeString("");
            countdown.writeToAbstractParcel(dest);
        } else {
            dest.writeString(null);
        }
        // teaser
        if (teaser != null) {
            dest.writeString("");
            teaser.writeToAbstractParcel(dest);
        } else {
            dest.writeString(null);
        }
        // tournamentsEventsLive
        if (tournamentsEventsLive != null) {
            dest.writeString("");
            tournamentsEventsLive.writeToAbstractParcel(dest);
        } else {
            dest.writeString(null);
        }
        // tournamentsEventsMain
        if (tournamentsEventsMain != null) {
            dest.writeString("");
            tournamentsEventsMain.writeToAbstractParcel(dest);
        } else {
            dest.writeString(null);
        }
        // tournamentsLeagueList
        int numberOfItem = tournamentsLeagueList != null ? tournamentsLeagueList.size() : -1;
        // The count is -1 for a null list and the real size otherwise. A null list therefore comes
        // back as null, while an empty list (count 0) comes back as an empty ArrayList.
        dest.writeInt(numberOfItem);

        for (int i = 0; i < numberOfItem; i++) {
            tournamentsLeagueList.get(i).writeToAbstractParcel(dest);
        }

        // The flags go last, after all nested objects, and must be read back in this order.
        dest.writeBoolean(isHideCountdown);
        dest.writeBoolean(isHideLeague);

    }

    /**
     * Expects a parcel positioned at data written by writeToAbstractParcel. Each read consumes the
     * stream, so every nested constructor continues where the previous read stopped.
     */
    public TournamentData(AbstractParcel source) {
        tournamentTitle = source.readString();
        shortTournamentTitle = source.readString();
        tournamentName = source.readString();
        tournamentsKey = source.readString();
        leagueTitle = source.readString();
        // Nested objects are parsed in the order they were written: countdown, teaser, live
        // events, then main events.
        if (source.readString() != null) {
            countdown = new CountdownData(source);
        }
        if (source.readString() != null) {
            teaser = new Teaser(source);
        }
        if (source.readString() != null) {
            tournamentsEventsLive = new TournamentsEvents(source);
        }
        if (source.readString() != null) {
            tournamentsEventsMain = new TournamentsEvents(source);
        }
        // A negative count restores null. Otherwise the list is presized and filled with that many
        // leagues, read in sequence.
        int numberOfItem = source.readInt();
        if (numberOfItem >= 0) {
            tournamentsLeagueList = new ArrayList<TournamentsLeague>(numberOfItem);
            for (int i = 0; i < numberOfItem; i++) {
                tournamentsLeagueList.add(new TournamentsLeague(source));
            }
        } else {
            tournamentsLeagueList = null;
        }
        isHideCountdown = source.readBoolean();
        isHideLeague = source.readBoolean();

    }
}
