package com.dalmenia.betdroid_lib.ui.view.pager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager base of the library's pagers (InfiniteViewPager): a ViewPager that takes and
 * dispatches touches as ViewPager does.
 */
public class ViewPagerTouchDispatchable extends ViewPager {

    public ViewPagerTouchDispatchable(Context context) {
        super(context);
    }

    public ViewPagerTouchDispatchable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
