/*
 * A RelativeLayout that passes onLayout and onSizeChanged to a CompatOnViewNotifier after the
 * platform has handled them. The notifier is final and created in every constructor, and
 * getCompatNotifier exposes it.
 */
package com.dalmenia.betdroid_lib.ui.compat;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

public class RelativeLayout extends android.widget.RelativeLayout implements Compat.CompatView {

    private final CompatOnViewNotifier mCompatNotifier;

    public RelativeLayout(Context context) {
        super(context);
        mCompatNotifier = new CompatOnViewNotifier();
    }

    public RelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCompatNotifier = new CompatOnViewNotifier();
    }

    public RelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mCompatNotifier = new CompatOnViewNotifier();
    }

    /**
     * This four-argument constructor calls a superclass constructor added in API 21.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mCompatNotifier = new CompatOnViewNotifier();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // The superclass lays out the relative rules first, then the notifier reports the result.
        super.onLayout(changed, l, t, r, b);
        mCompatNotifier.onLayout(changed, l, t, r, b);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mCompatNotifier.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public CompatOnViewNotifier getCompatNotifier() {
        return mCompatNotifier;
    }
}
