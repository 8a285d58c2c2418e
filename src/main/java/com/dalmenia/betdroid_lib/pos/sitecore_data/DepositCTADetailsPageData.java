package com.dalmenia.betdroid_lib.pos.sitecore_data;

/**
 * Sitecore deposit call-to-action page; the app reads none of it yet.
 */
public class DepositCTADetailsPageData {
}
