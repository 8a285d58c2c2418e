/*
 * The header row of a system-bet table. Binding shows the first mBetsCount children of the bets
 * container and hides the rest. It applies the top card shape and upper-cases the odds and
 * winnings titles in place. It keeps no state.
 */
package com.dalmenia.betdroid_lib.recycleritem;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.recyclerview.AdapterCallback;

/**
 * @brief Header for one group of information about system bet in table representation
 *
 * Layout looks like that:
 *
 *  4 Bets         ODDS       WINNINGS
 *
 */
public class SystemTableRowHeader implements RecyclerItem<SystemTableRowHeader.Holder, Object> {
	/**
	 * The number of bet markers shown in the header; it is fixed at construction.
	 */
	private int mBetsCount;

	public SystemTableRowHeader(int betsCount) {
		mBetsCount = betsCount;
	}

	@Override
	public RecyclerItemType getType() {
		return RecyclerItemType.SYSTEM_TABLE_HEADER;
	}

	@Override
	public boolean isValidHolder(Object holder) {
		return holder instanceof SystemTableRowHeader.Holder;
	}

	@Override
	public boolean isSectionDivider() {
		return false;
	}

	@Override
	public int getId() {
		// Always 0, so every header of this type shares one id, unlike rows that use their hash
		// code.
		return 0;
	}

	@Override
	public Object onCreateItemState() {
		return null;
	}

	@Override
	public void onBindViewHolder(final Holder holder, Object state, AdapterCallback callback,
								 boolean isNextItemRelated, boolean isPrevItemRelated) {
		// Example: with 5 children and mBetsCount 3, children 0 to 2 are visible and 3 to 4 are
		// gone. A count at or above the child count shows all of them, and 0 or less hides all of
		// them.
		for (int i = 0; i < holder.betsContainer.getChildCount(); i++) {
			View bet = holder.betsContainer.getChildAt(i);
			bet.setVisibility((i < mBetsCount) ? View.VISIBLE : View.GONE);
		}

		holder.cardShapeView.setBackgroundResource(R.drawable.card_top_shape);
		// Upper-cases whatever text the view currently holds, using the default locale. Repeated
		// binds leave it unchanged once it is already upper case.
		holder.oddsTitle.setText(holder.oddsTitle.getText().toString().toUpperCase());
		holder.winTitle.setText(holder.winTitle.getText().toString().toUpperCase());
	}

	public static class Holder extends RecyclerView.ViewHolder {
		public ViewGroup betsContainer;
		public View cardShapeView;
		public TextView oddsTitle;
		public TextView winTitle;

		public Holder(View itemView) {
			super(itemView);
			// Views are looked up once per holder and reused across binds.
			betsContainer = itemView.findViewById(R.id.my_bet_system_header_bets);
			cardShapeView = itemView.findViewById(R.id.system_table_header_card_shape);
			oddsTitle = itemView.findViewById(R.id.my_bet_system_odds);
			winTitle = itemView.findViewById(R.id.my_bet_system_winnings);
		}
	}
}
