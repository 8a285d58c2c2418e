/*
 * A frame with a single text view, padded on all sides and coloured from the rtc_tooltip colours;
 * the frame's size follows whatever layout params the caller gives it.
 */
package com.dalmenia.betdroid_lib.rtc;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.util.UiHelper;

/**
 * The text box a tutorial shows beside its target.
 */
public class ToolTipLayout extends FrameLayout {

    public ToolTipLayout(Context context, CharSequence text) {
        super(context);
        TextView textView = new TextView(context);
        // 12 dp as pixels, so the padding keeps its physical size across screen densities.
        int padding = UiHelper.getPixelForDp(context, 12);
        textView.setPadding(padding, padding, padding, padding);
        textView.setText(text);
        textView.setTextColor(ContextCompat.getColor(context, R.color.rtc_tooltip_text));
        textView.setBackgroundColor(ContextCompat.getColor(context, R.color.rtc_tooltip_background));
        addView(textView);
    }
}
