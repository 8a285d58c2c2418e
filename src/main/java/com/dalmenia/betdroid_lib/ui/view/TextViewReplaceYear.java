package com.dalmenia.betdroid_lib.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.util.UiHelper;

public class TextViewReplaceYear extends TextView {

    public TextViewReplaceYear(Context context) {
        super(context);
    }

    public TextViewReplaceYear(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewReplaceYear(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Every setText call, including the initial one from XML, passes through replaceYear.
     * toString() drops any spans in the input, and the requested buffer type is always replaced
     * with SPANNABLE. Null is passed on as is, which TextView shows as empty text.
     */
    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText((text != null) ? UiHelper.replaceYear(text.toString()) : null, BufferType.SPANNABLE);
    }
}
