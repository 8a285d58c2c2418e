/*
 * Each boolean callback returns false, so the detector reports the event as not handled unless a
 * subclass overrides that callback. The void callbacks do nothing. A subclass overrides only the
 * gestures it uses.
 */
package com.dalmenia.betdroid_lib.ui.view.cascadeslidelayout;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * GestureDetector listener that handles nothing: subclasses override the callbacks they need.
 */
class OnGestureListenerAdapter implements GestureDetector.OnGestureListener {

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }
}
