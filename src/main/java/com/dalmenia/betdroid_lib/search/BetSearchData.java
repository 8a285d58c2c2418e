package com.dalmenia.betdroid_lib.search;

/**
 * The search data a bet search list was built from (type only so far).
 */
public class BetSearchData {
}
