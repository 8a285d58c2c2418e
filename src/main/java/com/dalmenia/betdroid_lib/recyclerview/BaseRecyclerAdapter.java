/*
 * Adapter over a list of RecyclerItems that keeps one state object per item, keyed by an external
 * id that puts the type ordinal in the high 32 bits and the item id in the low bits. updateDataSet
 * replaces the list, creates states for ids it has not seen, wires expandable states to a shared
 * observer, recomputes mHasExpandedItem, and then either rebinds every row or posts a full data
 * change. When an ExpandableItemState changes with notification on, it reaches onItemStateChanged
 * through the observer, which recomputes the flag and posts a rebind to the main looper. States
 * are never removed, so an item that comes back keeps its old state.
 */
package com.dalmenia.betdroid_lib.recyclerview;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmenia.betdroid_lib.recycleritem.RecyclerItem;
import com.dalmenia.betdroid_lib.recycleritem.RecyclerItemType;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseRecyclerAdapter extends RecyclerView.Adapter implements ItemStateChangeListener, AdapterCallback {
    /**
     * Starts empty, so the item count is 0 until the first updateDataSet.
     */
    private List<RecyclerItem> mItems = Collections.emptyList();
    private Map<Long, Object> mItemStates = new HashMap<>();
    private ItemStateObserver itemStateObserver = new ItemStateObserver();
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * True while any stored state is expanded. It is passed to every item as the fourth bind
     * argument.
     */
    private boolean mHasExpandedItem;

    public BaseRecyclerAdapter() {
        // The adapter registers itself so that states attached in checkItemStates report back to
        // it.
        itemStateObserver.addStateChangeListener(this);
    }

    /**
     * A state is created only for ids missing from the map, so existing states survive a list
     * replacement. A null state is stored too, which stops onCreateItemState from being called
     * again for that id. A new expandable state copies mHasExpandedItem as it was before this
     * update and is set without notifying, so setup does not trigger a rebind.
     */
    private void checkItemStates() {
        for (int i = 0; i < getItemCount(); i++) {
            RecyclerItem recyclerItem = getItem(i);
            long itemId = externalItemIdOf(recyclerItem);
            if (!mItemStates.containsKey(itemId)) {
                Object itemState = recyclerItem.onCreateItemState();
                mItemStates.put(itemId, itemState);
                if (itemState instanceof ExpandableItemState) {
                    ExpandableItemState expandableItemState = (ExpandableItemState) itemState;
                    expandableItemState.setExpanded(mHasExpandedItem, false);
                    expandableItemState.setObserver(itemStateObserver);
                }
            }
        }
    }

    /**
     * Returns on the first expanded state it finds, and false for an empty collection.
     */
    private static boolean containsExpandedItem(Collection<Object> states) {
        for (Object itemState : states) {
            if (itemState instanceof ExpandableItemState && ((ExpandableItemState) itemState).isExpanded()) {
                return true;
            }
        }
        return false;
    }

    private void postNotifyAllItemsUpdate() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                notifyAllItemsUpdate();
            }
        });
    }

    private static void setExpandedForAll(Collection<Object> states, boolean isExpanded) {
        for (Object itemState : states) {
            if (itemState instanceof ExpandableItemState) {
                ((ExpandableItemState) itemState).setExpanded(isExpanded, false);
            }
        }
    }

    @Override
    public void collapseAllItems() {
        // States are changed with notification off, so no per-state callback fires, and one
        // immediate rebind follows.
        mHasExpandedItem = false;
        setExpandedForAll(mItemStates.values(), false);
        notifyAllItemsUpdate();
    }

    @Override
    public void expandAllItems() {
        mHasExpandedItem = true;
        setExpandedForAll(mItemStates.values(), true);
        notifyAllItemsUpdate();
    }

    public long externalItemIdOf(RecyclerItem recyclerItem) {
        // Example: ordinal 2 and id 7 give (2 << 32) | 7 = 8589934599. A negative id is
        // sign-extended before the OR, so its high bits become all ones and the type offset is
        // lost.
        long recyclerItemTypeOffset = ((long) (recyclerItem.getType().ordinal())) << 32;
        return recyclerItemTypeOffset | recyclerItem.getId();
    }

    public RecyclerItem getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public long getItemId(int position) {
        return externalItemIdOf(getItem(position));
    }

    /**
     * Linear scan that returns the first item matching both type and id, or -1 if none matches.
     */
    public int getItemPosition(RecyclerItemType itemType, int id) {
        int itemsCount = getItemCount();
        for (int i = 0; i < itemsCount; i++) {
            RecyclerItem item = getItem(i);
            if (item.getType() == itemType && item.getId() == id) {
                return i;
            }
        }
        return -1;
    }

    public int getItemPosition(RecyclerItem recyclerItem) {
        return getItemPosition(recyclerItem.getType(), recyclerItem.getId());
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the enum ordinal, which onCreateViewHolder maps back through
        // RecyclerItemType.values().
        return getItem(position).getType().ordinal();
    }

    public void notifyAllItemsUpdate() {
        // Rebinds every position without a structural change, so holders are kept and updated in
        // place.
        notifyItemRangeChanged(0, getItemCount());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecyclerItem recyclerItem = getItem(position);
        // The state is read with the same key checkItemStates stored it under, and the last bind
        // argument is always false.
        long itemId = externalItemIdOf(recyclerItem);
        //noinspection unchecked
        recyclerItem.onBindViewHolder(holder, mItemStates.get(itemId), this, mHasExpandedItem, false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return RecyclerItemType.values()[viewType].createViewHolder(parent);
    }

    @Override
    public void onItemStateChanged() {
        // The rebind is posted so that a state change made during a bind or layout pass does not
        // notify RecyclerView in the middle of it.
        mHasExpandedItem = containsExpandedItem(mItemStates.values());
        postNotifyAllItemsUpdate();
    }

    public void updateDataSet(List<RecyclerItem> items) {
        // The old list is compared before it is replaced. The result chooses between an in-place
        // range change and notifyDataSetChanged.
        boolean isUpdate = RecyclerAdapterHelper.isItemTypeSequenceEquals(mItems, items);
        mItems = items;
        checkItemStates();
        // Recomputed after the new states exist, so it covers both old and newly created ones.
        mHasExpandedItem = containsExpandedItem(mItemStates.values());
        if (isUpdate) {
            notifyItemRangeChanged(0, getItemCount());
        } else {
            notifyDataSetChanged();
        }
    }

}
