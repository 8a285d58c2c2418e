/*
 * Contract for one list row. It covers the row type, a holder type check, a section-divider flag
 * and an id. It also covers an optional per-item state created by onCreateItemState and a bind
 * call that receives that state and flags for related neighbours.
 */
package com.dalmenia.betdroid_lib.recycleritem;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmenia.betdroid_lib.recyclerview.AdapterCallback;

public interface RecyclerItem<H extends RecyclerView.ViewHolder, S> {
	public RecyclerItemType getType();

	public boolean isValidHolder(Object holder);

	public boolean isSectionDivider();

	public int getId();

	public Object onCreateItemState();

	public void onBindViewHolder(final H holder, S state, AdapterCallback callback, boolean isNextItemRelated, boolean isPrevItemRelated);

}
