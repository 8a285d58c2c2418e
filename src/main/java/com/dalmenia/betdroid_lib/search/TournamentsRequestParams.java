package com.dalmenia.betdroid_lib.search;

import java.util.List;

/**
 * The request for a tournament page: its league ids, the ids of single events it shows, how many
 * of today's and of the highlight events it wants and the market filter.
 */
public class TournamentsRequestParams {

    private List<Long> leagues;
    private List<Long> events;
    private int todayCount;
    private int highlightsCount;
    private Integer marketFilterId;

    public List<Long> getLeagues() {
        return leagues;
    }

    public void setLeagues(List<Long> leagues) {
        this.leagues = leagues;
    }

    public void setEvents(List<Long> events) {
        this.events = events;
    }

    public void setTodayCount(int todayCount) {
        this.todayCount = todayCount;
    }

    public void setHighlightsCount(int highlightsCount) {
        this.highlightsCount = highlightsCount;
    }

    public void setMarketFilterId(Integer marketFilterId) {
        this.marketFilterId = marketFilterId;
    }
}
