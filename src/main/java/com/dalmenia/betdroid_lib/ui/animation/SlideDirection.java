package com.dalmenia.betdroid_lib.ui.animation;

/**
 * The screen edge a page slides in from: DOWN is the bottom edge, UP the top edge.
 */
public enum SlideDirection {
    UP,
    DOWN
}
