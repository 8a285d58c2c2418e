/*
 * A row whose whole root view is handed to CurrentTimeBinder, which fills and refreshes it; the
 * holder keeps no child views.
 */
package com.dalmenia.betdroid_lib.listitem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.ui.view.CurrentTimeBinder;

/**
 * Row with the current time, kept up to date by CurrentTimeBinder.
 */
public class CurrentTimeListItem extends BaseGeneralListItem<CurrentTimeListItem.Holder> {

    public CurrentTimeListItem() {
        super(Holder.class);
    }

    @Override
    public ListItemViewType getViewType() {
        return ListItemViewType.CURRENT_TIME;
    }

    @Override
    public void onBindViewHolder(ViewGroup list, Holder viewHolder, boolean isLast) {
        // The cast requires the root of list_item_time to implement CurrentTimeBinder.TimeView, or
        // a ClassCastException is thrown here. The bind is repeated on every call, recycled rows
        // included.
        CurrentTimeBinder.bind((CurrentTimeBinder.TimeView) viewHolder.rootView);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup list) {
        return new Holder(LayoutInflater.from(list.getContext()).inflate(R.layout.list_item_time, list, false));
    }

    public static class Holder extends ListItemHolder {
        public Holder(View rootView) {
            super(rootView);
        }
    }
}
