/*
 * Base adapter that keeps the item list it is given and answers count, item and a position-based
 * id from it.
 */
package com.dalmenia.betdroid_lib.adapters;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the list adapters over a list of items.
 */
public abstract class AbstractListAdapter<E> extends BaseAdapter implements IReferencedItemsDataListAdapter<E> {

    protected List<E> mItems = new ArrayList<>();

    @Override
    public void setItems(List<E> items) {
        // Null becomes an empty list, so getCount returns 0 instead of failing.
        mItems = items != null ? items : new ArrayList<E>();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public E getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
