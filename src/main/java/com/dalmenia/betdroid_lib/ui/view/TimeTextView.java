/*
 * A single TextView serves the TimeView interfaces of both binders by setting its text. Being a
 * View, it also lets scheduleTick post each next tick on it.
 */
package com.dalmenia.betdroid_lib.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The text of the current-time and login-duration rows.
 */
public class TimeTextView extends TextView implements CurrentTimeBinder.TimeView, LoginDurationTimeBinder.TimeView {

    public TimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setTime(CharSequence time) {
        setText(time);
    }
}
