package com.dalmenia.betdroid_lib.ui.fragment;

import android.animation.Animator;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dalmenia.betdroid_lib.carousel.CarouselType;

/**
 * A screen the home fragment manager lays over the home pages: it enters and exits with
 * animations, may be covered by the next one and closes on back or a swipe.
 */
public interface NavigableFragment extends OnNavigableTouchListener {

    /**
     * The carousel item the screen belongs to.
     */
    CarouselType getType();

    int getHeaderPanelTitleID();

    void refresh();

    void stopRefresh();

    /**
     * @return true when the screen handled back itself
     */
    boolean onBackPressed();

    /**
     * Content screens enter with an XML animation that locks the UI; the others slide in.
     */
    boolean isContent();

    boolean isSwipeable();

    Fragment getInstance();

    /**
     * @param show true when the screen is shown without an animation of its own
     */
    void onStartEnter(boolean show);

    void onEndEnter();

    void onStartExit(NavigableFragment nextFragment);

    void onEndExit(NavigableFragment nextFragment);

    void onChangedContent(Bundle bundle);

    Animator getEnterAnimation(float xCoord, float yCoord);

    Animator getExitAnimation();

    void onCover(NavigableFragment nextFragment);

    void onUncover();

    void onActivityResume();

    void onActivityPause();

    void onSwipe();

    boolean isLoggedInRequired();

    int getContentLayoutID();
}
