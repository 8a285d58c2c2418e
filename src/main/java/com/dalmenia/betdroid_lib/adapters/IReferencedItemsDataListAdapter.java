package com.dalmenia.betdroid_lib.adapters;

import android.widget.ListAdapter;

/**
 * The list adapter a data list adapter shows its items through.
 */
public interface IReferencedItemsDataListAdapter extends ListAdapter {
}
