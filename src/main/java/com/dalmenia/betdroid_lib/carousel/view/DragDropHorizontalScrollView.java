package com.dalmenia.betdroid_lib.carousel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * The carousel's scroller. It tells its listener of every scroll and of reaching either end, and
 * scrolls an item fully into view.
 */
public class DragDropHorizontalScrollView extends HorizontalScrollView implements DragDropLayout.DragDropScroll {

    private DragDropLayout.OnScrollChangedListener mScrollListener;

    public DragDropHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setScrollListener(DragDropLayout.OnScrollChangedListener listener) {
        mScrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mScrollListener == null) {
            return;
        }
        mScrollListener.onScrollChanged(l, t, oldl, oldt);
        if (l <= 0) {
            mScrollListener.onScrollStart();
        }
        if (getChildCount() > 0 && l + getWidth() >= getChildAt(0).getWidth()) {
            mScrollListener.onScrollEnd();
        }
    }

    /**
     * Scrolls the least distance that shows the whole child.
     */
    public void adjustItemInScroll(View child, int index) {
        int left = child.getLeft();
        int right = child.getRight();
        if (left < getScrollX()) {
            smoothScrollTo(left, 0);
        } else if (right > getScrollX() + getWidth()) {
            smoothScrollTo(right - getWidth(), 0);
        }
    }
}
