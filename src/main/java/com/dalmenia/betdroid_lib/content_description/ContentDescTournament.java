package com.dalmenia.betdroid_lib.content_description;

import com.dalmenia.betdroid_lib.carousel.CarouselType;
import com.dalmenia.betdroid_lib.pos.tournament.TournamentData;

/**
 * Describes a special tournament page: the tournament's sitecore data and where the page was
 * reached from (the A-Z sports list or a top sport).
 */
public class ContentDescTournament extends ContentDescription {

    private final TournamentData tournamentData;
    private Integer marketFilterId;
    private boolean hasLiveEvent;
    private boolean isFromAZSports;
    private String sportName;
    private Long sportId;

    public ContentDescTournament(TournamentData tournamentData) {
        super(ContentDescriptionType.special_tournament_page);
        this.tournamentData = tournamentData;
        setCarouselType(CarouselType.TOURNAMENT);
    }

    public TournamentData getTournamentData() {
        return tournamentData;
    }

    /**
     * The market filter the tournament's events are asked with, null for the default markets.
     */
    public Integer getMarketFilterId() {
        return marketFilterId;
    }

    public void setHasLiveEvent(boolean hasLiveEvent) {
        this.hasLiveEvent = hasLiveEvent;
    }

    public boolean isFromAZSports() {
        return isFromAZSports;
    }

    public void setIsFromAZSports(boolean isFromAZSports) {
        this.isFromAZSports = isFromAZSports;
    }

    public void setSportName(String sportName) {
        this.sportName = sportName;
    }

    public void setSportId(Long sportId) {
        this.sportId = sportId;
    }

    // Breadcrumbs of the tournament page
    public String getSportName() {
        return sportName;
    }

    public Long getSportId() {
        return sportId;
    }
}
