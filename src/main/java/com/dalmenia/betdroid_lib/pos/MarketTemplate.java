package com.dalmenia.betdroid_lib.pos;

/**
 * A market template of the sports offer (type only so far).
 */
public class MarketTemplate {
}
