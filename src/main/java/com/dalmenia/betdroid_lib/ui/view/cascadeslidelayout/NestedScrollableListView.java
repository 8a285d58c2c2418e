package com.dalmenia.betdroid_lib.ui.view.cascadeslidelayout;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;

import com.dalmenia.betdroid_lib.ui.view.StickyHeaderListView;

import java.lang.reflect.Method;

public class NestedScrollableListView extends StickyHeaderListView implements NestedScrollable {

    private static final int POSITION_LEFT = 0;
    private static final int POSITION_TOP = 1;

    private int[] mListViewPosition = new int[2];
    private int[] mListChildPosition = new int[2];

    /**
     * Both flags are cached from the last onScroll callback and stay false until the first one
     * arrives.
     */
    private boolean mCanListViewScrollToTop;
    private boolean mCanListViewScrollToBottom;

    private AbsListView.OnScrollListener mScrollListener;

    public NestedScrollableListView(Context context) {
        super(context);
    }

    public NestedScrollableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedScrollableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Never takes touch events away from the list's children.
        return false;
    }

    /**
     * Registers an internal scroll listener on the superclass that tracks whether the list can
     * scroll further and forwards all events to the listener set via
     * <code>setOnScrollListener()</code>.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // The superclass slot holds this internal listener for good. The overridden setter only
        // swaps the listener it forwards to, so the flags keep updating.
        super.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (mScrollListener != null) {
                    mScrollListener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                    int totalItemCount) {

                // Example: first visible 3 and 5 visible out of 10 items gives 3 + 5 < 10, so more
                // items lie below.
                if (mScrollListener != null) {
                    mScrollListener.onScroll(view, firstVisibleItem, visibleItemCount,
                            totalItemCount);
                }

                // If items above are hidden or the first child is shifted up we can scroll to top.
                mCanListViewScrollToTop = firstVisibleItem > 0 || isFirstChildOfListViewShiftedUp(view);

                // If items below are hidden or the last child is shifted down we can scroll to bottom.
                mCanListViewScrollToBottom = firstVisibleItem + visibleItemCount < totalItemCount ||
                    isLastChildShiftedDown(view);
            }
        });
    }

    @Override
    public boolean canScrollToBottom() {
        return mCanListViewScrollToBottom;
    }

    @Override
    public boolean canScrollToTop() {
        return mCanListViewScrollToTop;
    }

    @Override
    public int consumeScrollY(int y) {
        // Scrolls list by requested amount.
        boolean isScrollingDown = y > 0;
        // y > 0 moves toward the bottom and y < 0 toward the top.
        boolean isScrollingUp = y < 0;

        if (isScrollingDown && canScrollToBottom()) {
            // Any scroll in an open direction consumes all of y and returns 0, even if the list
            // ends partway through it.
            scrollListBy(y);
            return 0;
        }

        if (isScrollingUp && canScrollToTop()) {
            scrollListBy(y);
            return 0;
        }

        // Reached for y == 0 or when the list cannot move that way, so the caller keeps the whole
        // amount.
        return y;
    }

    @Override
    public void scrollListBy(int y) {
        // Any failure, including the reflective call, is swallowed and leaves the list where it
        // was.
        try {
            // AbsListView.scrollListBy exists only from KitKat on. Older versions reach the
            // internal trackMotionScroll, which takes motion deltas of the opposite sign, hence
            // -y.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                Method trackMotionScrollMethod = AbsListView.class.getDeclaredMethod("trackMotionScroll", int.class, int.class);
                trackMotionScrollMethod.setAccessible(true);
                trackMotionScrollMethod.invoke(this, -y, -y);
            } else {
                super.scrollListBy(y);
            }
        } catch (Exception e) {
            // Ignore and continue.
        }
    }

    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        mScrollListener = listener;
        if (mScrollListener != null) {
            int itemCount = getAdapter() == null ? 0 : getAdapter().getCount();
            // A newly set listener gets the current state at once, with the child count standing
            // in for the visible item count.
            mScrollListener.onScroll(this, getFirstVisiblePosition(), getChildCount(), itemCount);
        }
        onScrollChanged(0, 0, 0, 0);
    }

    /**
     * Determines if the first child is shifted up from the top of the given list.
     *
     * @return true If the first child is shifted up, false otherwise.
     */
    private boolean isFirstChildOfListViewShiftedUp(AbsListView listView) {
        final int childCount = listView.getChildCount();
        if (childCount < 1) {
            return false;
        }

        View child = listView.getChildAt(0);
        // Both positions are in screen coordinates, and the reused arrays avoid allocating on
        // every scroll callback.
        listView.getLocationOnScreen(mListViewPosition);
        child.getLocationOnScreen(mListChildPosition);
        if (mListChildPosition[POSITION_TOP] < mListViewPosition[POSITION_TOP]) {
            return true;
        }
        return false;
    }

    /**
     * Determines if the last child is shifted down from the bottom of the given list.
     *
     * @return true If the last child is shifted down, false otherwise.
     */
    private boolean isLastChildShiftedDown(AbsListView listView) {
        final int childCount = listView.getChildCount();
        if (childCount < 1) {
            return false;
        }
        View child = listView.getChildAt(childCount - 1);
        listView.getLocationOnScreen(mListViewPosition);
        child.getLocationOnScreen(mListChildPosition);
        // Example: list top 100, height 1000, bottom 1100. A child at 1000 with height 150 ends at
        // 1150, so it is cut off below.
        int childBottom = mListChildPosition[POSITION_TOP] + child.getHeight();
        int listViewBottom = mListViewPosition[POSITION_TOP] + listView.getHeight();
        if (childBottom > listViewBottom) {
            return true;
        }
        return false;
    }
}
