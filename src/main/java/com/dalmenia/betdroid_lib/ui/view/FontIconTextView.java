package com.dalmenia.betdroid_lib.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text view that shows an icon-font glyph (its text is the glyph's code).
 */
public class FontIconTextView extends TextView {

    public FontIconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FontIconTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
