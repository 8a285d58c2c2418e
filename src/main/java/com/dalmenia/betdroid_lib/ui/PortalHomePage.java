package com.dalmenia.betdroid_lib.ui;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.dalmenia.betdroid_lib.carousel.item.CarouselItem;
import com.dalmenia.betdroid_lib.portal.PortalHomePageController;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.util.UiHelper;

/**
 * A home page that shows a portal page (casino lobby, live casino, promotions): the controller's
 * web view fills the page, its progress bar runs along the top, and the page's hooks reach the
 * controller.
 */
public class PortalHomePage extends HomePage {

    private final PortalHomePageController mController;

    public PortalHomePage(HomeActivity activity, HomeFragmentManager manager, CarouselItem item,
                          PortalHomePageController controller) {
        super(activity, manager, item.getType(), item, controller.mNavigationDescription);
        mController = controller;
    }

    @Override
    public void initViews() {
        ProgressBar progressBar = new ProgressBar(mContext, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setVisibility(View.GONE);
        mView.addView(mController.createWebView(progressBar),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mView.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                UiHelper.getPixelForDp(mContext, 4), Gravity.TOP));
        mController.onViewCreated();
    }

    @Override
    public void onOverlapped() {
        super.onOverlapped();
        mController.onPause();
        mController.onCover();
    }

    @Override
    public void onReleased() {
        super.onReleased();
        mController.onUncover();
        mController.onResume();
    }

    @Override
    public void onResume() {
        super.onResume();
        mController.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mController.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mController.onDestroy();
    }
}
