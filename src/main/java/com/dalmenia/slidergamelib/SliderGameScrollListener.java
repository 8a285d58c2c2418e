package com.dalmenia.slidergamelib;

/**
 * Hears the slider game being dragged, opened and closed.
 */
public interface SliderGameScrollListener {

    void onSliderStartScrolling();

    void onSliderScrolling(int position, float offset, int positionOffsetPixels);

    /**
     * @param fully true when the game panel has come fully onto the screen
     */
    void onSliderOpened(boolean fully);

    void onSliderClosed();
}
