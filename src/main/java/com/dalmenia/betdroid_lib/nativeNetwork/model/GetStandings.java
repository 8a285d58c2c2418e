package com.dalmenia.betdroid_lib.nativeNetwork.model;

/**
 * Answer of the pool standings call (its fields come with the contest screens).
 */
public class GetStandings {
}
