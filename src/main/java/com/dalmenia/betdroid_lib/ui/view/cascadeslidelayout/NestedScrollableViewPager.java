/*
 * View pager that forwards nested-scroll queries to the view of its current primary page, looking
 * it up again on every call so the forwarding follows page changes. When that view does not
 * implement NestedScrollable, a shared stub stands in that never scrolls and returns any scroll
 * amount untouched.
 */
package com.dalmenia.betdroid_lib.ui.view.cascadeslidelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.dalmenia.betdroid_lib.ui.view.pager.RecyclablePagerAdapter;

/**
 * Scrolling events are delegated to the primary page.
 */
public class NestedScrollableViewPager extends ViewPager implements NestedScrollable {

    /**
     * Holds no state, so this one static instance serves every pager.
     */
    private static final NestedScrollable NESTED_SCROLLABLE_MOCK = new NestedScrollable() {
        @Override
        public boolean canScrollToBottom() {
            return false;
        }

        @Override
        public boolean canScrollToTop() {
            return false;
        }

        @Override
        public int consumeScrollY(int y) {
            return y;
        }
    };

    public NestedScrollableViewPager(Context context) {
        super(context);
    }

    private NestedScrollable getScrollableDelegate() {
        // The adapter must be a RecyclablePagerAdapter, since any other adapter type makes this
        // cast throw ClassCastException.
        RecyclablePagerAdapter adapter = (RecyclablePagerAdapter) getAdapter();
        View primaryItemView = adapter.getPrimaryItemView();
        if (primaryItemView instanceof NestedScrollable) {
            return (NestedScrollable) primaryItemView;
        }
        return NESTED_SCROLLABLE_MOCK;
    }

    @Override
    public boolean canScrollToBottom() {
        return getScrollableDelegate().canScrollToBottom();
    }

    @Override
    public boolean canScrollToTop() {
        return getScrollableDelegate().canScrollToTop();
    }

    @Override
    public int consumeScrollY(int y) {
        return getScrollableDelegate().consumeScrollY(y);
    }

    public NestedScrollableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
