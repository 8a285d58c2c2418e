package com.dalmenia.betdroid_lib.search;

import java.util.ArrayList;
import java.util.List;

/**
 * The sports offer's answer for a tournament page: the events asked for by id (special), today's
 * and the highlight events of its leagues, and the leagues with their event counts.
 */
public class TournamentsList {

    public List<Event> special = new ArrayList<>();
    public List<Event> today = new ArrayList<>();
    public List<Event> highlights = new ArrayList<>();
    public List<League> leagues = new ArrayList<>();

    /**
     * @return true when at least one league has events
     */
    public boolean isLeaguesContainsEvent() {
        for (League league : leagues) {
            if (league.isContainEvents()) {
                return true;
            }
        }
        return false;
    }
}
