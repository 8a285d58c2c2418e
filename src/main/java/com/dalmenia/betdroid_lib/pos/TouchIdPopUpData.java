package com.dalmenia.betdroid_lib.pos;

/**
 * Sitecore data of the Touch ID pop-up; the app reads none of it yet.
 */
public class TouchIdPopUpData {
}
