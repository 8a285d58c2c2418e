package com.dalmenia.betdroid_lib.eventbus;

/**
 * Sent on the app's event bus when the shown lists must redraw their rows.
 */
public class ListUpdateEvent {
}
