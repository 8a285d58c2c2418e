package com.dalmenia.betdroid_lib.ui.fragment;

import android.view.MotionEvent;
import android.view.View;

/**
 * Hears the finger touching and leaving a navigable screen.
 */
public interface OnNavigableTouchListener {

    void onTouchDown(MotionEvent event, View view);

    void onTouchUp(MotionEvent event, View view);
}
