/*
 * As a Runnable it can be posted and run after layout, once the item's position and the scroll
 * view's width are known. It leaves the scroll position alone when the item is already fully
 * visible.
 */
package com.dalmenia.betdroid_lib.ui.view;

import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * Scrolls a horizontal scroll view just enough to show one of its items (a child of its content)
 * whole.
 */
public class SetVisibleItemInScrollViewTask implements Runnable {

    private final HorizontalScrollView mScrollView;
    private final View mItem;
    private final boolean mSmoothScroll;

    public SetVisibleItemInScrollViewTask(HorizontalScrollView scrollView, View item, boolean smoothScroll) {
        mScrollView = scrollView;
        mItem = item;
        mSmoothScroll = smoothScroll;
    }

    @Override
    public void run() {
        // This is the item's x within the scrolled content: its left inside its parent plus the
        // parent's left. It holds only when the parent is the scroll view's direct content child.
        int left = mItem.getLeft() + ((View) mItem.getParent()).getLeft();
        int right = left + mItem.getWidth();
        int visibleLeft = mScrollView.getScrollX();
        int visibleWidth = mScrollView.getWidth() - mScrollView.getPaddingLeft() - mScrollView.getPaddingRight();
        int x = visibleLeft;
        // Example: the visible area is 100..400 (width 300) and the item spans 420..480, so x =
        // 480 - 300 = 180. An item cut off on the left scrolls to its own left edge.
        if (left < visibleLeft) {
            x = left;
        } else if (right > visibleLeft + visibleWidth) {
            x = right - visibleWidth;
        }
        // When neither edge is cut off, x is still scrollX and nothing scrolls.
        if (x == visibleLeft) {
            return;
        }
        if (mSmoothScroll) {
            mScrollView.smoothScrollTo(x, 0);
        } else {
            mScrollView.scrollTo(x, 0);
        }
    }
}
