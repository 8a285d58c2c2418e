package com.dalmenia.betdroid_lib.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Smallest form (issue 12): a row's TextView that shows the time it is given.
 */
public class TimeTextView extends TextView implements CurrentTimeBinder.TimeView {

    public TimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setTime(CharSequence time) {
        setText(time);
    }
}
