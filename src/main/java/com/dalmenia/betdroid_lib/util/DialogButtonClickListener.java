package com.dalmenia.betdroid_lib.util;

/**
 * Hears the buttons of the app's dialogs. Only the positive button needs handling; the negative
 * one does nothing unless overridden.
 */
public interface DialogButtonClickListener {

    void onPositiveButtonClick();

    default void onNegativeButtonClick() {
    }
}
