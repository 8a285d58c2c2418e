package com.dalmenia.betdroid_lib.listitem;

import android.view.View;
import android.view.ViewGroup;

/**
 * A row built through a view holder: a recycled view whose tag is a holder of this item's class is
 * bound again, any other makes a new holder.
 */
public abstract class BaseGeneralListItem<H extends ListItemHolder> implements GeneralListItem {

    private final Class<H> mHolderClass;

    public BaseGeneralListItem(Class<H> holderClass) {
        mHolderClass = holderClass;
    }

    @Override
    public abstract ListItemViewType getViewType();

    public abstract void onBindViewHolder(ViewGroup list, H viewHolder, boolean isLast);

    public abstract H onCreateViewHolder(ViewGroup list);

    @Override
    public int getId() {
        return -1;
    }

    @Override
    public boolean isSectionDivider() {
        return false;
    }

    @Override
    public View getView(View convertView, ViewGroup parent, boolean isLast) {
        H holder;
        if (convertView != null && mHolderClass.isInstance(convertView.getTag())) {
            holder = mHolderClass.cast(convertView.getTag());
        } else {
            holder = onCreateViewHolder(parent);
            holder.rootView.setTag(holder);
        }
        onBindViewHolder(parent, holder, isLast);
        return holder.rootView;
    }
}
