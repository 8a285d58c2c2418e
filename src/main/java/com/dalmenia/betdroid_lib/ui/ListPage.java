package com.dalmenia.betdroid_lib.ui;

import android.view.View;

import com.dalmenia.betdroid_lib.carousel.CarouselType;
import com.dalmenia.betdroid_lib.carousel.item.CarouselItem;
import com.dalmenia.betdroid_lib.content_description.ContentDescription;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.fragment.AbstractBwinListFragment;

/**
 * A home page whose body is a list screen. The list fragment is added to the page's view when the
 * page opens and follows the page: it has entered once the page is open, is covered and uncovered
 * by the pages over it, pauses and resumes with the activity and exits when the page closes.
 */
public class ListPage extends HomePage {

    private final HomeActivity mActivity;
    private final AbstractBwinListFragment mFragment;

    private final Runnable mEnter = new Runnable() {
        @Override
        public void run() {
            mFragment.onEndEnter();
        }
    };

    public ListPage(HomeActivity activity, HomeFragmentManager manager, CarouselType type, CarouselItem item,
                    ContentDescription[] descriptions, AbstractBwinListFragment fragment) {
        super(activity, manager, type, item, descriptions);
        mActivity = activity;
        mFragment = fragment;
    }

    @Override
    public void openInstantly() {
        addFragment();
        super.openInstantly();
        // After the activity's start, when the fragment's view exists.
        mView.post(mEnter);
    }

    @Override
    public void open() {
        addFragment();
        super.open();
    }

    @Override
    public void onOpened() {
        super.onOpened();
        mFragment.onEndEnter();
    }

    @Override
    public void onOverlapped() {
        super.onOverlapped();
        mFragment.onCover(null);
    }

    @Override
    public void onReleased() {
        super.onReleased();
        mFragment.onUncover();
    }

    @Override
    public void onResume() {
        super.onResume();
        mFragment.onActivityResume();
        // Under a navigable fragment the list stays covered until that one leaves.
        if (mActivity.getHomeFManager().getCurrentVisibleFragment() == null) {
            mFragment.onUncover();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mFragment.onActivityPause();
    }

    @Override
    public void onClosed() {
        mView.removeCallbacks(mEnter);
        mFragment.onStartExit(null);
        mActivity.getSupportFragmentManager().beginTransaction().remove(mFragment).commitNowAllowingStateLoss();
        super.onClosed();
    }

    private void addFragment() {
        if (mFragment.isAdded()) {
            return;
        }
        mView.setId(View.generateViewId());
        mActivity.getSupportFragmentManager().beginTransaction().add(mView.getId(), mFragment).commitNow();
    }
}
