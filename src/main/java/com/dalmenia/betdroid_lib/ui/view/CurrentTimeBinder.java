package com.dalmenia.betdroid_lib.ui.view;

import java.text.DateFormat;
import java.util.Date;

/**
 * Smallest form (issue 12) of the lists' current-time binder: shows the current time in a row's view.
 */
public class CurrentTimeBinder {

    public interface TimeView {
        void setTime(CharSequence time);
    }

    public static void bind(final TimeView timeView) {
        timeView.setTime(DateFormat.getTimeInstance(DateFormat.MEDIUM).format(new Date()));
    }
}
