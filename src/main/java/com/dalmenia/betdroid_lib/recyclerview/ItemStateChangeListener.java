package com.dalmenia.betdroid_lib.recyclerview;

/**
 * Hears that one row's state has changed.
 */
public interface ItemStateChangeListener {

    void onItemStateChanged();
}
