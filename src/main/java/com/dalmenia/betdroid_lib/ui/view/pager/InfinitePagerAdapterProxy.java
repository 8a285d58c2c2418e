/*
 * Wraps a PagerAdapter so a ViewPager sees a long run of pages that cycles through the wrapped
 * adapter's items. With more than one real item it reports 50000 pages, and each call that takes a
 * position reduces that position modulo the real count before passing it on. With zero or one
 * item, positions pass through unchanged. toPagerPosition and toRealPosition convert between the
 * two index spaces for the pager that owns the proxy. Data-set observers and change notifications
 * are routed through the wrapped adapter.
 */
package com.dalmenia.betdroid_lib.ui.view.pager;

import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

class InfinitePagerAdapterProxy extends PagerAdapter {

    /**
     * The number of full rounds of real items placed before a converted position, which leaves
     * room to scroll backwards.
     */
    private static final int INITIAL_POSITION = 500;

    private PagerAdapter mAdapter;

    public InfinitePagerAdapterProxy(PagerAdapter adapter) {
        mAdapter = adapter;
        // The pager observes this proxy, so each change of the wrapped adapter is passed on to it.
        mAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                // Calls super rather than this class's override: the override would notify the
                // wrapped adapter again, which would call back here without end.
                InfinitePagerAdapterProxy.super.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The zero check avoids an ArithmeticException from the modulo when the wrapped adapter is
        // empty.
        int realPosition = (getRealCount() != 0) ? (position % getRealCount()) : position;
        mAdapter.destroyItem(container, realPosition, object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        mAdapter.finishUpdate(container);
    }

    @Override
    public int getCount() {
        int realCount = getRealCount();
        if (realCount > 1) {
            // Looping is needed only with at least two items, so a single item reports 1.
            return 50000;
        }
        return realCount;
    }

    @Override
    public int getItemPosition(Object object) {
        return mAdapter.getItemPosition(object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mAdapter.getPageTitle(toRealPosition(position));
    }

    @Override
    public float getPageWidth(int position) {
        return mAdapter.getPageWidth(toRealPosition(position));
    }

    public PagerAdapter getRealAdapter() {
        return mAdapter;
    }

    public int getRealCount() {
        return mAdapter.getCount();
    }

    public int toPagerPosition(int realPosition) {
        // With 4 pages, index 2 maps to 2 + 4 * 500 = 2002, and 2002 % 4 gives back 2. Past 50
        // pages fewer rounds are skipped, so the position stays within the reported count.
        return (getRealCount() > 1) ? (realPosition + (getRealCount() * Math.min(INITIAL_POSITION, getCount() / 2 / getRealCount()))) : realPosition;
    }

    public int toRealPosition(int pagerPosition) {
        // With 4 items, position 4999 gives 4999 % 4 = 3. With one or no items the position is
        // returned as it is.
        return (getRealCount() > 1) ? (pagerPosition % getRealCount()) : pagerPosition;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // There is no zero check here: with an empty adapter getCount is 0, so the pager requests
        // no position.
        int realPosition = (position % getRealCount());
        return mAdapter.instantiateItem(container, realPosition);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return mAdapter.isViewFromObject(view, object);
    }

    @Override
    public void notifyDataSetChanged() {
        // The wrapped adapter then fires the observer from the constructor, which notifies this
        // proxy's own observers.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        // Observers are stored on the wrapped adapter, so its change events reach them directly.
        mAdapter.registerDataSetObserver(observer);
    }

    @Override
    public void restoreState(Parcelable bundle, ClassLoader classLoader) {
        mAdapter.restoreState(bundle, classLoader);
    }

    @Override
    public Parcelable saveState() {
        return mAdapter.saveState();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        mAdapter.setPrimaryItem(container, toRealPosition(position), object);
    }

    @Override
    public void startUpdate(ViewGroup container) {
        mAdapter.startUpdate(container);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        mAdapter.unregisterDataSetObserver(observer);
    }

    /**
     * The View-typed overloads are PagerAdapter's deprecated forms, forwarded with the same
     * position mapping.
     */
    @Override
    public void finishUpdate(View container) {
        mAdapter.finishUpdate(container);
    }

    @Override
    public void setPrimaryItem(View container, int position, Object object) {
        mAdapter.setPrimaryItem(container, toRealPosition(position), object);
    }

    @Override
    public void startUpdate(View container) {
        mAdapter.startUpdate(container);
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        int realPosition = (getRealCount() != 0) ? (position % getRealCount()) : position;
        mAdapter.destroyItem(container, realPosition, object);
    }

    @Override
    public Object instantiateItem(View container, int position) {
        int realPosition = (position % getRealCount());
        return mAdapter.instantiateItem(container, realPosition);
    }


}
