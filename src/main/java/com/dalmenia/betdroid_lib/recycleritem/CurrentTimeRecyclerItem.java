/*
 * A list row showing the current time. Binding casts the row's root view to
 * CurrentTimeBinder.TimeView and passes it to CurrentTimeBinder.bind. The item has no state of its
 * own and takes its id from its identity hash.
 */
package com.dalmenia.betdroid_lib.recycleritem;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmenia.betdroid_lib.recyclerview.AdapterCallback;
import com.dalmenia.betdroid_lib.ui.view.CurrentTimeBinder;

public class CurrentTimeRecyclerItem implements RecyclerItem<CurrentTimeRecyclerItem.Holder, Object> {

    @Override
    public RecyclerItemType getType() {
        return RecyclerItemType.CURRENT_TIME;
    }

    @Override
    public boolean isValidHolder(Object holder) {
        return holder instanceof CurrentTimeRecyclerItem.Holder;
    }


    @Override
    public boolean isSectionDivider() {
        return false;
    }

    @Override
    public int getId() {
        // The id is per instance, so two time rows normally have different ids.
        return hashCode();
    }

    @Override
    public Object onCreateItemState() {
        return null;
    }

    @Override
    public void onBindViewHolder(final Holder holder, Object state, AdapterCallback callback, boolean isNextItemRelated, boolean isPrevItemRelated) {
        // The holder's root view must implement CurrentTimeBinder.TimeView; any other layout
        // throws ClassCastException here.
        CurrentTimeBinder.bind((CurrentTimeBinder.TimeView)holder.itemView);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
