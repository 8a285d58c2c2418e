package com.dalmenia.betdroid_lib.pos;

/**
 * Sitecore no-points setting; the app reads none of it yet.
 */
public class NoPointsConfig {
}
