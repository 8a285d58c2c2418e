package com.dalmenia.betdroid_lib.pos;

/**
 * One sitecore tutorial entry; the app reads none of it yet.
 */
public class TutorialData {
}
