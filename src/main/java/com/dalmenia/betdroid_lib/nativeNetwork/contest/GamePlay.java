package com.dalmenia.betdroid_lib.nativeNetwork.contest;

/**
 * Plays a pick can be, by the names the server sends as a pick's Play.
 */
public enum GamePlay {
    Spread,
    MoneyLine,
    CorrectTotalScore
}
