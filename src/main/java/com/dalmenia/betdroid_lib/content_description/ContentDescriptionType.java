package com.dalmenia.betdroid_lib.content_description;

/**
 * The kind of page a ContentDescription leads to.
 */
public enum ContentDescriptionType {
    casino,
    az_sports,
    promotions,
    favorites_list,
    betslip,
    lobby_page,
    search_page,
    event_detail,
    special_tournament_page,
    favorites_events_list,
    bet_search_common,
    empty_bet_slip
}
