/*
 * Puts its own scroll listener under the list so that every scroll recomputes the sticky header
 * before the event is forwarded to the caller's listener. The header is the nearest section
 * divider at or above the first visible row. It is rendered by that divider item's getView into
 * the container given to setHeaderContainer. mStickyPosition and mStickyView cache the divider
 * shown and its view, so getView runs only when the divider changes and can reuse the earlier
 * view.
 */
package com.dalmenia.betdroid_lib.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.dalmenia.betdroid_lib.listitem.GeneralListItem;

/**
 * A list whose current section header (the last section divider row scrolled above the top)
 * stays shown in the header container laid over the list's top.
 */
public class StickyHeaderListView extends ListView {

    /**
     * Until this is set, updateStickyHeader does nothing.
     */
    private ViewGroup mHeaderContainer;
    private OnScrollListener mOnScrollListener;
    /**
     * The view last returned by the divider's getView, passed back in as the view to reuse.
     */
    private View mStickyView;
    /**
     * INVALID_POSITION means no header is shown.
     */
    private int mStickyPosition = INVALID_POSITION;

    public StickyHeaderListView(Context context) {
        super(context);
        init();
    }

    public StickyHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StickyHeaderListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // The call goes to super because this class's setOnScrollListener only stores the caller's
        // listener.
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (mOnScrollListener != null) {
                    mOnScrollListener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                updateStickyHeader(firstVisibleItem);
                if (mOnScrollListener != null) {
                    mOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
            }
        });
    }

    public void setHeaderContainer(ViewGroup headerContainer) {
        mHeaderContainer = headerContainer;
        // The header is computed at once, so it matches the current scroll without waiting for the
        // next scroll event.
        updateStickyHeader(getFirstVisiblePosition());
    }

    /**
     * The listener hears the list's scrolling; the list keeps its own sticky header up to date
     * beside it.
     */
    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        mOnScrollListener = listener;
    }

    private void updateStickyHeader(int firstVisibleItem) {
        if (mHeaderContainer == null) {
            return;
        }
        int position = findSectionDivider(firstVisibleItem);
        // A divider row still fully shown at the top needs no copy over it.
        View firstChild = getChildAt(0);
        // Example: first visible item 5 is a divider. If its top is 0 the header is hidden; if its
        // top is -10 it is partly scrolled off and the copy is shown.
        if (position == firstVisibleItem && firstChild != null && firstChild.getTop() >= 0) {
            position = INVALID_POSITION;
        }
        if (position == INVALID_POSITION) {
            mHeaderContainer.setVisibility(View.GONE);
            mStickyPosition = INVALID_POSITION;
            return;
        }
        // The same divider as last time keeps its view; it is not rebuilt.
        if (position != mStickyPosition) {
            // The cast holds because findSectionDivider returns only positions of GeneralListItem
            // dividers.
            GeneralListItem divider = (GeneralListItem) getAdapter().getItem(position);
            // The previous sticky view is passed in for reuse. The container is refilled only when
            // getView returns a different view.
            View view = divider.getView(mStickyView, mHeaderContainer, false);
            if (view != mStickyView) {
                mHeaderContainer.removeAllViews();
                mHeaderContainer.addView(view);
                mStickyView = view;
            }
            mStickyPosition = position;
        }
        mHeaderContainer.setVisibility(View.VISIBLE);
    }

    private int findSectionDivider(int fromPosition) {
        ListAdapter adapter = getAdapter();
        if (adapter == null) {
            return INVALID_POSITION;
        }
        // Starting at min(fromPosition, count - 1) stays within the adapter. With an empty adapter
        // the loop starts at -1 and never runs. The walk goes back one row at a time, so its cost
        // grows with the distance to the divider.
        for (int i = Math.min(fromPosition, adapter.getCount() - 1); i >= 0; i--) {
            Object item = adapter.getItem(i);
            if (item instanceof GeneralListItem && ((GeneralListItem) item).isSectionDivider()) {
                return i;
            }
        }
        return INVALID_POSITION;
    }
}
