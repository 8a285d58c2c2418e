/*
 * Lets a RecyclerItem stand in a list built from GeneralListItem. The id and divider flag are
 * forwarded to it, the view type is fixed at construction, and getView creates or reuses a
 * RecyclerView.ViewHolder kept in the view's tag.
 */
package com.dalmenia.betdroid_lib.listitem;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmenia.betdroid_lib.recycleritem.RecyclerItem;

public class RecyclerToListItemAdapter implements GeneralListItem {
    private RecyclerItem<RecyclerView.ViewHolder, ?> recyclerItem;
    private ListItemViewType listItemViewType;

    public RecyclerToListItemAdapter(RecyclerItem<RecyclerView.ViewHolder, ?> recyclerItem, ListItemViewType listItemViewType) {
        this.recyclerItem = recyclerItem;
        this.listItemViewType = listItemViewType;
    }
    @Override
    public int getId() {
        return recyclerItem.getId();
    }

    @Override
    public boolean isSectionDivider() {
        return recyclerItem.isSectionDivider();
    }

    @Override
    public View getView(View convertView, ViewGroup parent, boolean isLast) {
        View root;
        RecyclerView.ViewHolder holder;
        // A recycled view is reused only when the item accepts the holder in its tag; otherwise a
        // new holder is created from the item's type.
        if (convertView == null || !recyclerItem.isValidHolder(convertView.getTag())) {
            holder = recyclerItem.getType().createViewHolder(parent);
            // Bound with null for the two middle arguments and false, the same way on both
            // branches.
            recyclerItem.onBindViewHolder(holder, null, null, false, isLast);
            root = holder.itemView;

            // set holder
            root.setTag(holder);
        } else {
            holder = (RecyclerView.ViewHolder) convertView.getTag();
            recyclerItem.onBindViewHolder(holder, null, null, false, isLast);
            root = convertView;
        }
        return root;
    }

    @Override
    public ListItemViewType getViewType() {
        return listItemViewType;
    }
}
