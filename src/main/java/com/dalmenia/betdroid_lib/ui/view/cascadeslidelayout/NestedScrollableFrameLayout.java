/*
 * Frame container that answers nested-scroll queries by passing them to its first direct child
 * that implements NestedScrollable, found once when inflation finishes. Until then, or when no
 * such child exists, it reports that it cannot scroll in either direction and hands back the whole
 * scroll amount unconsumed.
 */
package com.dalmenia.betdroid_lib.ui.view.cascadeslidelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Delegates scrolling events to the wrapped nested-scrollable view.
 */
public class NestedScrollableFrameLayout extends FrameLayout implements NestedScrollable {
    /**
     * Set only in onFinishInflate, so a scrollable child added to the layout after inflation is
     * never picked up.
     */
    private NestedScrollable mNestedScrollableDelegate;

    public NestedScrollableFrameLayout(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollToBottom() {
        return mNestedScrollableDelegate == null ? false : mNestedScrollableDelegate.canScrollToBottom();
    }

    @Override
    public boolean canScrollToTop() {
        return mNestedScrollableDelegate == null ? false : mNestedScrollableDelegate.canScrollToTop();
    }

    @Override
    public int consumeScrollY(int y) {
        // The return value is the part of y left unconsumed, so without a delegate all of it comes
        // back, e.g. 40 in gives 40 out.
        return mNestedScrollableDelegate == null ? y : mNestedScrollableDelegate.consumeScrollY(y);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // We assume that only one child with nested scrollable interface is declared here.
        for (int i = 0; i < getChildCount(); ++i) {
            View child = getChildAt(i);
            if (child instanceof NestedScrollable) {
                mNestedScrollableDelegate = (NestedScrollable) child;
                break;
            }
        }
    }

    public NestedScrollableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedScrollableFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
