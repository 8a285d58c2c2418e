/*
 * Inflates slider_game_view and fills its two-page ViewPager. Page 0 is a blank View and page 1
 * the inflated slider_game_panel, so a swipe or setCurrentItem slides the panel in or out. The
 * pager's page-change callbacks are turned into SliderGameScrollListener calls. A click on the
 * handler toggles between the two pages through isOpened and setOpened. setVisibility also tells
 * visibility listeners whenever the value actually changes.
 */
package com.dalmenia.slidergamelib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dalmenia.betdroid_lib.R;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The slider game: a pager of two pages, the closed one (empty) and the game panel, with a
 * handler at its edge. Dragging the pager or tapping the handler slides the panel in and out.
 */
public class SliderGameView extends FrameLayout {

    /**
     * Called with the new View.VISIBLE, INVISIBLE or GONE value, and only when setVisibility
     * changes it.
     */
    public interface OnVisibilityChanged {
        void onSliderVisibilityChanged(int visibility);
    }

    private static final int PAGE_CLOSED = 0;
    private static final int PAGE_GAME = 1;

    /**
     * Copy-on-write lists: each dispatch loops over a snapshot, so a listener can remove itself
     * during a callback, and the change affects only later dispatches.
     */
    private final List<OnVisibilityChanged> mVisibilityListeners = new CopyOnWriteArrayList<>();
    private final List<SliderGameScrollListener> mScrollListeners = new CopyOnWriteArrayList<>();
    private final ViewPager mPager;

    public SliderGameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.slider_game_view, this, true);
        mPager = findViewById(R.id.slider_pager);
        // Exactly two pages, and their order is what makes page index 1 mean open.
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // The pager creates pages as it needs them. The closed page is just an empty View
                // that fills one page's width.
                View page = position == PAGE_GAME
                        ? LayoutInflater.from(getContext()).inflate(R.layout.slider_game_panel, container, false)
                        : new View(getContext());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removes the view added in instantiateItem, so a page created again is not added
                // twice.
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // The page view itself is the key object returned by instantiateItem.
                return view == object;
            }
        });
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Called on every frame of a drag or settle. With two pages, position stays 0
                // while moving between closed and game, and offset runs from 0 to 1.
                for (SliderGameScrollListener listener : mScrollListeners) {
                    listener.onSliderScrolling(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                for (SliderGameScrollListener listener : mScrollListeners) {
                    if (position == PAGE_GAME) {
                        listener.onSliderOpened(true);
                    } else {
                        listener.onSliderClosed();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Only the start of a user drag is reported. Settling and idle are ignored, so
                // setOpened alone never produces onSliderStartScrolling.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    for (SliderGameScrollListener listener : mScrollListeners) {
                        listener.onSliderStartScrolling();
                    }
                }
            }
        });
        findViewById(R.id.slider_handler).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the state, and listeners hear of it through onPageSelected.
                setOpened(!isOpened());
            }
        });
    }

    public boolean isOpened() {
        return mPager.getCurrentItem() == PAGE_GAME;
    }

    public void setOpened(boolean opened) {
        // When the pager is already on that page, nothing changes and no onPageSelected is sent.
        mPager.setCurrentItem(opened ? PAGE_GAME : PAGE_CLOSED);
    }

    @Override
    public void setVisibility(int visibility) {
        // Compared before super.setVisibility while the old value is still readable, so setting
        // the same value again notifies nobody.
        boolean changed = visibility != getVisibility();
        super.setVisibility(visibility);
        if (changed) {
            for (OnVisibilityChanged listener : mVisibilityListeners) {
                listener.onSliderVisibilityChanged(visibility);
            }
        }
    }

    public void addVisibilityListener(OnVisibilityChanged listener) {
        mVisibilityListeners.add(listener);
    }

    public void removeVisibilityListener(OnVisibilityChanged listener) {
        mVisibilityListeners.remove(listener);
    }

    public void addScrollListener(SliderGameScrollListener listener) {
        mScrollListeners.add(listener);
    }

    public void removeScrollListener(SliderGameScrollListener listener) {
        mScrollListeners.remove(listener);
    }
}
