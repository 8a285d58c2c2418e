/*
 * Gesture listener that claims a scroll only when its first movement lies within 45 degrees of
 * vertical. That first event only decides the direction and is not passed on; later scroll events
 * of an accepted gesture go to handleOnScroll. A gesture that starts more horizontally is ignored
 * until the next onDown resets the state.
 */
package com.dalmenia.betdroid_lib.ui.view.cascadeslidelayout;

import android.view.MotionEvent;

abstract class OnScrollGestureListener extends OnGestureListenerAdapter {

    private boolean mIsFirstOnScrollEvent;
    private boolean mIsScrollAborted;

    public OnScrollGestureListener() {
    }

    private boolean isVerticalScroll(float distanceX, float distanceY) {
        // Checks if scrolling should be done in this direction or handled by other scrollable area.
        // Accepts only events within 45 degrees of the vertical axis.
        float angle = Math.abs(distanceX / distanceY);
        double maxAngle = Math.tan(Math.PI / 4);
        // E.g. dx 3 and dy 6 give 0.5, under the tangent of about 1, so the gesture counts as
        // vertical; dy 0 gives infinity or NaN, and both fail the test.
        return angle < maxAngle;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        mIsFirstOnScrollEvent = true;
        mIsScrollAborted = false;
        return super.onDown(e);
    }


    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (mIsFirstOnScrollEvent) {
            mIsFirstOnScrollEvent = false;
            mIsScrollAborted = !isVerticalScroll(distanceX, distanceY);
            return !mIsScrollAborted;
        }

        if (mIsScrollAborted) {
            return false;
        }

        return handleOnScroll(e1, e2, distanceX, distanceY);
    }

    public abstract boolean handleOnScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);
}
