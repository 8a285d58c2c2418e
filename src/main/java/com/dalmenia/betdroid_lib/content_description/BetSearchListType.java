package com.dalmenia.betdroid_lib.content_description;

/**
 * What a bet search list shows: sports, leagues or events.
 */
public enum BetSearchListType {
    Sport,
    Leagues,
    Events
}
