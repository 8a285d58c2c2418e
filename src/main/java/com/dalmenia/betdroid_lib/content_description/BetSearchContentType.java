package com.dalmenia.betdroid_lib.content_description;

/**
 * Which part of the sports offer a bet search shows.
 */
public enum BetSearchContentType {
    Today,
    Live,
    AZSports,
    Soon,
    Lobby
}
