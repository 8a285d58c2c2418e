package com.dalmenia.betdroid_lib.regulations;

/**
 * Sitecore regulation data of one country; the app reads none of it yet.
 */
public class CountryRegulationData {
}
