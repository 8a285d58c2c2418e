package com.dalmenia.betdroid_lib.ui.navigation;

/**
 * The event navigation panel (the breadcrumb bar) that opens beside the carousel.
 */
public class ENPController {

    /**
     * Hears the panel opening and closing.
     */
    public interface StateChangeListener {
        void onStartOpening();

        void onEndOpening();

        void onStartClosing();

        void onEndClosing();
    }
}
