package com.dalmenia.betdroid_lib.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The list screens' pull-to-refresh layout; a screen may give a strategy that decides whether its
 * content can still scroll up (then a pull scrolls instead of refreshing).
 */
public class SwipeRefreshLayoutEx extends SwipeRefreshLayout {

    public interface SwipeRefreshStrategy {
        boolean canChildScrollUp();
    }

    private SwipeRefreshStrategy mSwipeRefreshStrategy;

    public SwipeRefreshLayoutEx(Context context) {
        super(context);
    }

    public SwipeRefreshLayoutEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param strategy null for the layout's own check of its list
     */
    public void setSwipeRefreshStrategy(SwipeRefreshStrategy strategy) {
        mSwipeRefreshStrategy = strategy;
    }

    @Override
    public boolean canChildScrollUp() {
        return mSwipeRefreshStrategy != null ? mSwipeRefreshStrategy.canChildScrollUp() : super.canChildScrollUp();
    }
}
