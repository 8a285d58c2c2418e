package com.dalmenia.betdroid_lib.carousel.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Shows an icon-font glyph as the icon of a carousel item.
 */
public class IconView extends TextView implements Icon {

    public IconView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
    }

    @Override
    public void setIconCode(String iconCode) {
        setText(iconCode);
    }
}
