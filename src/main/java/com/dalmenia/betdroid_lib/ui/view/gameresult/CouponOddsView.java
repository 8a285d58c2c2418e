package com.dalmenia.betdroid_lib.ui.view.gameresult;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The odds text of a result cell, styled by the style it is built with.
 */
public class CouponOddsView extends TextView {

    public CouponOddsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
