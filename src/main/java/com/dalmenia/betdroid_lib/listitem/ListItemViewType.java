package com.dalmenia.betdroid_lib.listitem;

/**
 * The kinds of list rows; rows of one kind share (recycle) their views.
 */
public enum ListItemViewType {
    HEADER,
    COUNTDOWN,
    SINGLE_TEASER,
    EVENT_CARD,
    TOURNAMENT_LEAGUE,
    CURRENT_TIME,
    LOGIN_DURATION_TIME,
    EMPTY_MESSAGE_ITEM,
    HEADER_LOBBY,
    QUICK_LINKS,
    SPORT,
    SPORT_LIVE,
    LIVE_REGIONS,
    REGION,
    FILTER,
    INFO_MESSAGE
}
