package com.dalmenia.betdroid_lib.ui;

import android.content.Context;

import com.dalmenia.betdroid_lib.carousel.CarouselType;
import com.dalmenia.betdroid_lib.carousel.item.CarouselItem;
import com.dalmenia.betdroid_lib.content_description.ContentDescription;
import com.dalmenia.betdroid_lib.page.NavigationPage;

/**
 * A page of the home content stack: its view in the home content area, the carousel item it
 * belongs to and the content descriptions (the breadcrumb) of what it shows.
 */
public class HomePage extends NavigationPage {

    private final HomeFragmentManager mManager;
    private final CarouselType mType;
    private final CarouselItem mItem;
    private ContentDescription[] mDescriptions;

    public HomePage(Context context, HomeFragmentManager manager, CarouselType type, CarouselItem item,
                    ContentDescription[] descriptions) {
        super(context);
        mManager = manager;
        mType = type;
        mItem = item;
        mDescriptions = descriptions;
    }

    public CarouselType getType() {
        return mType;
    }

    /**
     * The main-bar item the carousel marks while this page is shown, null when there is none.
     */
    public CarouselItem getItem() {
        return mItem;
    }

    public ContentDescription[] getDescriptions() {
        return mDescriptions;
    }

    public void setDescriptions(ContentDescription[] descriptions) {
        mDescriptions = descriptions;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void onOpened() {
    }

    @Override
    public void onOverlapped() {
    }

    @Override
    public void onReleased() {
        mManager.onPageReleased(this);
    }

    @Override
    public void onClosed() {
        mManager.onPageClosed(this);
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }
}
