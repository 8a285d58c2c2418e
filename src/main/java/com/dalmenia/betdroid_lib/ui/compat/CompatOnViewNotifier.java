package com.dalmenia.betdroid_lib.ui.compat;

/**
 * Told of a layout's onLayout and onSizeChanged; nothing in the program listens to them.
 */
public class CompatOnViewNotifier {

    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    public void onSizeChanged(int width, int height, int oldw, int oldh) {
    }
}
