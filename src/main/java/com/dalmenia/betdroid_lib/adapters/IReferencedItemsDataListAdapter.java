package com.dalmenia.betdroid_lib.adapters;

import android.widget.ListAdapter;

import java.util.List;

/**
 * A list adapter that shows the items of a data adapter: it keeps the list it is given (not a
 * copy).
 */
public interface IReferencedItemsDataListAdapter<E> extends ListAdapter {

    void setItems(List<E> items);

    void notifyDataSetChanged();
}
