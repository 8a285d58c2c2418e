package com.dalmenia.betdroid_lib;

/**
 * The brands the library serves.
 */
public enum Brands {
    BETMGM
}
