/*
 * A placeholder row of type MY_BETS_FILTERS_HANDLER_MOCK. Binding does nothing, so the row shows
 * exactly what its layout inflates. It keeps no state and takes its id from its identity hash.
 */
package com.dalmenia.betdroid_lib.recycleritem;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmenia.betdroid_lib.recyclerview.AdapterCallback;

public class MyBetsFiltersHandlerMock implements RecyclerItem<MyBetsFiltersHandlerMock.Holder, Object> {
    @Override
    public RecyclerItemType getType() {
        return RecyclerItemType.MY_BETS_FILTERS_HANDLER_MOCK;
    }

    @Override
    public boolean isValidHolder(Object holder) {
        return holder instanceof MyBetsFiltersHandlerMock.Holder;
    }

    @Override
    public boolean isSectionDivider() {
        return false;
    }

    @Override
    public int getId() {
        // Each instance normally gets a distinct id.
        return hashCode();
    }

    @Override
    public Object onCreateItemState() {
        return null;
    }

    /**
     * Nothing is bound, and the state and neighbour flags are ignored.
     */
    @Override
    public void onBindViewHolder(final MyBetsFiltersHandlerMock.Holder holder, Object state, AdapterCallback callback,
                                 boolean isNextItemRelated, boolean isPrevItemRelated) {
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
