package com.dalmenia.betdroid_lib.nativeNetwork.contest;

/**
 * Kinds of contest, by the names the server sends as a contest's ContestType.
 */
public enum ContestType {
    Sports,
    Racing
}
