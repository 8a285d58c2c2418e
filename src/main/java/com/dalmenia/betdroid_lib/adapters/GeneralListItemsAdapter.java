package com.dalmenia.betdroid_lib.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.dalmenia.betdroid_lib.listitem.GeneralListItem;
import com.dalmenia.betdroid_lib.listitem.ListItemViewType;

/**
 * Shows GeneralListItems: each item makes (or reuses) its own row view; rows are recycled by the
 * item's view type.
 */
public class GeneralListItemsAdapter extends AbstractListAdapter<GeneralListItem> {

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItem(position).getView(convertView, parent, position == getCount() - 1);
    }

    @Override
    public int getViewTypeCount() {
        return ListItemViewType.values().length;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getViewType().ordinal();
    }
}
