package com.dalmenia.betdroid_lib.ui.compat;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Passes a layout's onLayout and onSizeChanged on to the listeners registered with it, in the
 * order they were added.
 */
public class CompatOnViewNotifier {

    private final List<Compat.OnLayoutListener> mLayoutListeners = new CopyOnWriteArrayList<>();
    private final List<Compat.OnSizeChangedListener> mSizeChangedListeners = new CopyOnWriteArrayList<>();

    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (Compat.OnLayoutListener listener : mLayoutListeners) {
            listener.onLayout(changed, left, top, right, bottom);
        }
    }

    public void onSizeChanged(int width, int height, int oldw, int oldh) {
        for (Compat.OnSizeChangedListener listener : mSizeChangedListeners) {
            listener.onSizeChanged(width, height, oldw, oldh);
        }
    }
}
