/*
 * Passes one row-state change on to every listener added, in the order they were added.
 */
package com.dalmenia.betdroid_lib.recyclerview;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes a row state's change on to every listener added.
 */
public class ItemStateObserver {

    private final List<ItemStateChangeListener> mListeners = new ArrayList<>();

    public void addStateChangeListener(ItemStateChangeListener listener) {
        // Duplicates are not filtered, so a listener added twice is called twice. No listener is
        // ever removed.
        mListeners.add(listener);
    }

    public void notifyItemStateChanged() {
        for (ItemStateChangeListener listener : mListeners) {
            listener.onItemStateChanged();
        }
    }
}
