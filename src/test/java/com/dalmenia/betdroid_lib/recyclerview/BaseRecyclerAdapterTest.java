/*
 * Checks that BaseRecyclerAdapter keeps each item's state by id. A data set update with new row
 * objects reuses the kept states, and a newly added row's state follows the expanded flag.
 * Collapse-all and expand-all reach every state. Row is a minimal item that records the state it
 * was last bound with. bind() binds it by position with a null holder and returns that state.
 */
package com.dalmenia.betdroid_lib.recyclerview;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmenia.betdroid_lib.recycleritem.RecyclerItem;
import com.dalmenia.betdroid_lib.recycleritem.RecyclerItemType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BaseRecyclerAdapterTest {

    /** An expandable row that keeps the state it was last bound with. */
    static class Row implements RecyclerItem<RecyclerView.ViewHolder, ExpandableItemState> {
        /**
         * Key by which the adapter matches rows across data set updates.
         */
        final int id;
        /**
         * Null until the adapter binds this row.
         */
        ExpandableItemState bound;

        Row(int id) {
            this.id = id;
        }

        public RecyclerItemType getType() { return RecyclerItemType.INFO_MESSAGE; }
        /**
         * Accepts any holder, including the null that bind() passes.
         */
        public boolean isValidHolder(Object holder) { return true; }
        public boolean isSectionDivider() { return false; }
        public int getId() { return id; }
        /**
         * Every state this row creates starts collapsed.
         */
        public Object onCreateItemState() { return new ExpandableItemState(false); }
        public void onBindViewHolder(RecyclerView.ViewHolder holder, ExpandableItemState state, AdapterCallback callback,
                                     boolean next, boolean prev) {
            bound = state;
        }
    }

    private static ExpandableItemState bind(BaseRecyclerAdapter adapter, Row row) {
        // The holder can be null because Row ignores it; the position comes from the adapter's own
        // lookup of the row.
        adapter.onBindViewHolder(null, adapter.getItemPosition(row));
        return row.bound;
    }

    @Test
    public void stateSurvivesUpdateAndFollowsExpandCollapseAll() {
        BaseRecyclerAdapter adapter = new BaseRecyclerAdapter();
        Row first = new Row(1);
        adapter.updateDataSet(Arrays.<RecyclerItem>asList(first, new Row(2)));
        ExpandableItemState state = bind(adapter, first);
        state.setExpanded(true);

        // New row objects with the same ids get the kept states; a new row takes the expanded flag.
        Row again = new Row(1);
        Row added = new Row(3);
        adapter.updateDataSet(Arrays.<RecyclerItem>asList(again, new Row(2), added));
        // assertSame proves the very state object kept under id 1 is handed to the new row.
        assertSame(state, bind(adapter, again));
        assertTrue(state.isExpanded());
        assertTrue(bind(adapter, added).isExpanded());

        // Collapse-all also reaches the added row's state, not only the state created first.
        adapter.collapseAllItems();
        assertFalse(state.isExpanded());
        assertFalse(bind(adapter, added).isExpanded());
        adapter.expandAllItems();
        assertTrue(state.isExpanded());
        assertTrue(bind(adapter, added).isExpanded());
    }
}
