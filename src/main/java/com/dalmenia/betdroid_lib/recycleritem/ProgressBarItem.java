/*
 * A list row whose height can be switched between full and zero. setVisible only stores the flag;
 * the height changes on the next bind, so a change appears on screen only after the row is
 * rebound.
 */
package com.dalmenia.betdroid_lib.recycleritem;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmenia.betdroid_lib.recyclerview.AdapterCallback;

public class ProgressBarItem implements RecyclerItem<ProgressBarItem.Holder, Object> {
    /**
     * Defaults to false, so a new item is collapsed until setVisible(true) and a rebind.
     */
    private boolean isVisible;

    @Override
    public RecyclerItemType getType() {
        return RecyclerItemType.PROGRESSBAR_ITEM;
    }

    @Override
    public boolean isValidHolder(Object holder) {
        return holder instanceof ProgressBarItem.Holder;
    }

    @Override
    public boolean isSectionDivider() {
        return false;
    }

    @Override
    public int getId() {
        return hashCode();
    }

    @Override
    public Object onCreateItemState() {
        return null;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }

    @Override
    public void onBindViewHolder(final Holder holder, Object state, AdapterCallback callback, boolean isNextItemRelated, boolean isPrevItemRelated) {
        // A height of 0 hides the row while it keeps its place in the list; WRAP_CONTENT lets the
        // content decide the height.
        holder.itemView.getLayoutParams().height = isVisible ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
