package com.dalmenia.betdroid_lib.nativeNetwork.model;

/**
 * Answer of the contest standings list call (its fields come with the contest screens).
 */
public class GetStandingsList {
}
