/*
 * Renders one row of a system-bet table in a recycler list and keeps no per-item state, since
 * onCreateItemState returns null. Each bind resets the row to an unsettled look: a dash for the
 * winnings in the open-bet color, a fixed icon glyph, and blank white stake cells, of which only
 * the first mBetsCount are shown. hasDivider chooses between a dotted divider with the middle card
 * shape and a spacer with the bottom card shape. Holder looks up its child views by id once, when
 * it is created.
 */
package com.dalmenia.betdroid_lib.recycleritem;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.recyclerview.AdapterCallback;
import com.dalmenia.betdroid_lib.ui.view.FontIconTextView;

public class SystemTableRowItem implements RecyclerItem<SystemTableRowItem.Holder, Object> {
    private boolean hasDivider;
    private int mBetsCount;

    @Override
    public RecyclerItemType getType() {
        return RecyclerItemType.SYSTEM_TABLE_ROW;
    }

    @Override
    public int getId() {
        // Every row of this type reports id 0, so the adapter gives all of them the same external
        // id and one shared (null) state entry.
        return 0;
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
    public Object onCreateItemState() {
        return null;
    }

    @Override
    public void onBindViewHolder(Holder holder, Object state, AdapterCallback callback, boolean isNextItemRelated, boolean isPrevItemRelated) {
        Context context = holder.itemView.getContext();
        int greenColor = context.getResources().getColor(R.color.system_table_won_bet_text_color);
        int redColor = context.getResources().getColor(R.color.system_table_lost_bet_text_color);
        int openColor = context.getResources().getColor(R.color.system_table_open_bet_text_color);


        // Winnings, color and icon are rewritten on every bind, so a recycled holder never keeps
        // values from an earlier row.
        holder.winnings.setText("-");
        holder.winnings.setTextColor(openColor);
        holder.winningsIcon.setText("\uE95E");

        // The divider and the spacer are mutually exclusive, so the row always has exactly one of
        // them at its bottom.
        holder.divider.setVisibility(hasDivider ? View.VISIBLE : View.GONE);
        holder.space.setVisibility(hasDivider ? View.GONE : View.VISIBLE);

        // Every child of stakesContainer is cast to FontIconTextView, so any other child type
        // throws ClassCastException. Cells at index mBetsCount and beyond are hidden: with 5
        // children and mBetsCount 3, cells 0 to 2 show and cells 3 and 4 are gone.
        for(int i = 0; i < holder.stakesContainer.getChildCount(); i++) {
            FontIconTextView stakeText = (FontIconTextView) holder.stakesContainer.getChildAt(i);
            stakeText.setVisibility(i < mBetsCount ? View.VISIBLE : View.GONE);
            stakeText.setText("");
            stakeText.setTextColor(Color.WHITE);
        }

        // A row followed by a divider uses the middle card shape, and a row without one closes the
        // card with the bottom shape.
        holder.cardShapeView.setBackgroundResource(hasDivider ? R.drawable.card_middle_shape : R.drawable.card_bottom_shape);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public View cardShapeView;
        public TextView odds;
        public TextView winnings;
        public TextView winningsIcon;
        public ViewGroup stakesContainer;
        public View divider;
        public View space;

        public Holder(View itemView) {
            super(itemView);
            odds = itemView.findViewById(R.id.my_bet_system_odds);
            winnings = itemView.findViewById(R.id.my_bet_system_winnings);
            winningsIcon = itemView.findViewById(R.id.my_bet_system_winnings_icon);
            stakesContainer = itemView.findViewById(R.id.system_table_stakes_container);
            divider = itemView.findViewById(R.id.dotted_divider);
            space = itemView.findViewById(R.id.space);
            cardShapeView = itemView.findViewById(R.id.system_table_header_card_shape);

        }
    }

}
