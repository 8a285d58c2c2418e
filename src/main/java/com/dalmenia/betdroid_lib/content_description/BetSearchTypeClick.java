package com.dalmenia.betdroid_lib.content_description;

/**
 * What the user tapped to start a bet search.
 */
public enum BetSearchTypeClick {
    Today,
    Live,
    AZSpotrs,
    Sport,
    Regions,
    FilterAZCountries,
    FilterLive,
    FilterLiveNow,
    FilterTournaments
}
