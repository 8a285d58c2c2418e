/*
 * A list row with an icon glyph and a message given at construction. Each bind resets the
 * background to transparent, sets the glyph and writes the stored text, so nothing from a recycled
 * view's earlier content is left behind.
 */
package com.dalmenia.betdroid_lib.recycleritem;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.recyclerview.AdapterCallback;

public class InfoMessageItem implements RecyclerItem<InfoMessageItem.Holder, Object> {
    /**
     * Fixed for the item's lifetime; a null text shows as an empty message.
     */
    private String mText;

    public InfoMessageItem(String text) {
        mText = text;
    }

    @Override
    public RecyclerItemType getType() {
        return RecyclerItemType.INFO_MESSAGE;
    }

    @Override
    public boolean isValidHolder(Object holder) {
        return holder instanceof Holder;
    }

    @Override
    public boolean isSectionDivider() {
        return false;
    }

    @Override
    public int getId() {
        // Identity-based, so each message item normally gets its own id even when two texts are
        // equal.
        return hashCode();
    }

    @Override
    public Object onCreateItemState() {
        return null;
    }

    @Override
    public void onBindViewHolder(final Holder holder, Object state, AdapterCallback callback, boolean isNextItemRelated, boolean isPrevItemRelated) {
        // Reset on every bind because holders are recycled, and another row type may have coloured
        // this view.
        holder.itemView.setBackgroundColor(Color.TRANSPARENT);
        holder.icon.setText("\uea4a");
        holder.icon.requestLayout();
        holder.message.setText(mText);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public TextView icon;
        public TextView message;

        public Holder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.info_symbol);
            message = itemView.findViewById(R.id.info_message);
        }
    }
}
