package com.dalmenia.betdroid_lib.recyclerview;

/**
 * What a row may ask of its adapter: open or close every expandable row at once.
 */
public interface AdapterCallback {

    void collapseAllItems();

    void expandAllItems();
}
