package com.dalmenia.betdroid_lib.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView whose text is an icon glyph of the app's icon font.
 */
public class FontIconTextView extends TextView {

    public FontIconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FontIconTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
