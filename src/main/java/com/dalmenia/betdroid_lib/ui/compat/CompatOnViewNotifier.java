package com.dalmenia.betdroid_lib.ui.compat;

/**
 * Receives a compat layout's layout and size changes (smallest form; the compat views' part
 * passes them on to its listeners).
 */
public class CompatOnViewNotifier {

    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    public void onSizeChanged(int width, int height, int oldw, int oldh) {
    }
}
