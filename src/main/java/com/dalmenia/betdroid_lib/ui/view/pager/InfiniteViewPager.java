/*
 * A ViewPager that loops endlessly by wrapping each adapter in InfinitePagerAdapterProxy, while
 * callers keep using real item indices. setCurrentItem converts a real index to a far-out pager
 * position, and getCurrentItem and getAdapter convert back. Each constructor installs one internal
 * page-change listener through super. That listener turns pager positions into real indices and
 * passes the events on to this class's own listener list. The add, remove and clear methods work
 * on that list instead of the ViewPager's, and setOnPageChangeListener is refused.
 */
package com.dalmenia.betdroid_lib.ui.view.pager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class InfiniteViewPager extends ViewPagerTouchDispatchable {

    private InfinitePagerAdapterProxy mAdapter;
    /**
     * External listeners, called in the order they were added; the same listener added twice is
     * called twice.
     */
    private List<ViewPager.OnPageChangeListener> mPageChangeListeners;
    private ViewPager.OnPageChangeListener mPageChangeListener;

    public InfiniteViewPager(Context context) {
        super(context);

        mPageChangeListeners = new ArrayList<>();
        mPageChangeListener = new ViewPager.OnPageChangeListener() {

            // The last real index reported. It starts at -1, so the first selection always gets
            // through.
            private float mPreviousPosition = -1;

            @Override
            public void onPageScrollStateChanged(int state) {
                for (ViewPager.OnPageChangeListener listener : mPageChangeListeners) {
                    listener.onPageScrollStateChanged(state);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Scroll events that arrive before an adapter is set are dropped.
                if (mAdapter == null) {
                    return;
                }

                // Only the position is converted; the offset and pixel values pass through
                // unchanged.
                position = mAdapter.toRealPosition(position);

                for (ViewPager.OnPageChangeListener listener : mPageChangeListeners) {
                    listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (mAdapter == null) {
                    return;
                }

                position = mAdapter.toRealPosition(position);

                // Selections that land on the same real index are suppressed: with 4 items, pages
                // 6 and 10 both map to 2, so selecting 10 right after 6 reports nothing.
                if (mPreviousPosition != position) {
                    mPreviousPosition = position;

                    for (ViewPager.OnPageChangeListener listener : mPageChangeListeners) {
                        listener.onPageSelected(position);
                    }
                }
            }
        };

        // Uses super because this class's override always throws.
        super.setOnPageChangeListener(mPageChangeListener);
    }

    @Override
    public void addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mPageChangeListeners.add(listener);
    }

    @Override
    public void clearOnPageChangeListeners() {
        mPageChangeListeners.clear();
    }

    @Override
    public PagerAdapter getAdapter() {
        // Returns the caller's adapter, not the proxy, or null when no adapter is set.
        return (mAdapter != null) ? mAdapter.getRealAdapter() : mAdapter;
    }


    @Override
    public int getCurrentItem() {
        // Returns 0 when there is no adapter.
        return (mAdapter != null) ? mAdapter.toRealPosition(super.getCurrentItem()) : 0;
    }

    @Override
    public void removeOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mPageChangeListeners.remove(listener);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        // Each call wraps the adapter in a new proxy; null clears the pager.
        mAdapter = (adapter != null) ? new InfinitePagerAdapterProxy(adapter) : null;

        super.setAdapter(mAdapter);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        // An adapter must be set first, because the conversion goes through the proxy. With 4
        // items, index 2 becomes pager position 2002.
        super.setCurrentItem(mAdapter.toPagerPosition(item), smoothScroll);
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        // The single ViewPager listener slot is taken by the internal fan-out listener.
        throw new UnsupportedOperationException("setOnPageChangeListener method is not supported. Use addOnPageChangeListener method instead!");
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(mAdapter.toPagerPosition(item));
    }

    /**
     * This constructor repeats the first one's listener setup, so any change to that listener has
     * to be made in both.
     */
    public InfiniteViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        mPageChangeListeners = new ArrayList<ViewPager.OnPageChangeListener>();
        mPageChangeListener = new ViewPager.OnPageChangeListener() {

            private float mPreviousPosition = -1;

            @Override
            public void onPageScrollStateChanged(int state) {
                for (ViewPager.OnPageChangeListener listener : mPageChangeListeners) {
                    listener.onPageScrollStateChanged(state);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (mAdapter == null) {
                    return;
                }

                position = mAdapter.toRealPosition(position);

                for (ViewPager.OnPageChangeListener listener : mPageChangeListeners) {
                    listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (mAdapter == null) {
                    return;
                }

                position = mAdapter.toRealPosition(position);

                // The same duplicate filter as in the other constructor, keyed on the real index.
                if (mPreviousPosition != position) {
                    mPreviousPosition = position;

                    for (ViewPager.OnPageChangeListener listener : mPageChangeListeners) {
                        listener.onPageSelected(position);
                    }
                }
            }
        };

        super.setOnPageChangeListener(mPageChangeListener);
    }
}
