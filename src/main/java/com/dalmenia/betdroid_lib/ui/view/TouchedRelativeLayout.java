/*
 * Sends a listener given to setOnTouchListener into interception instead of using it as a normal
 * touch listener. The listener is asked about each event on its way to the children, and when it
 * returns true the layout takes the gesture. With no listener, RelativeLayout's default
 * interception applies.
 */
package com.dalmenia.betdroid_lib.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

public class TouchedRelativeLayout extends RelativeLayout {

    private View.OnTouchListener mInterceptTouchListener;

    public TouchedRelativeLayout(Context context) {
        super(context);
    }

    public TouchedRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchedRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return null != mInterceptTouchListener? mInterceptTouchListener.onTouch(this, ev) : super.onInterceptTouchEvent(ev);
    }

    @Override
    public void setOnTouchListener(OnTouchListener l) {
        mInterceptTouchListener = l;
    }
}
