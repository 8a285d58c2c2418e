package com.dalmenia.betdroid_lib.ui.prefence;

import android.content.Context;
import android.preference.DialogPreference;
import android.util.AttributeSet;

/**
 * A help entry: its dialog shows the help text (the dialog message) with one button to close it.
 */
public class HelpPreference extends DialogPreference {

    public HelpPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNegativeButtonText(null);
    }

    public HelpPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setNegativeButtonText(null);
    }
}
