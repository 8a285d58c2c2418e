/*
 * A FrameLayout that passes each onLayout and onSizeChanged call, after the platform has handled
 * it, to its own CompatOnViewNotifier. The notifier is exposed through getCompatNotifier, so other
 * code can watch these events without subclassing. Every constructor creates the notifier, so it
 * is set before any callback arrives.
 */
package com.dalmenia.betdroid_lib.ui.compat;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

public class FrameLayout extends android.widget.FrameLayout implements Compat.CompatView {

    private CompatOnViewNotifier mCompatNotifier;

    public FrameLayout(Context context) {
        super(context);
        mCompatNotifier = new CompatOnViewNotifier();
    }

    public FrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCompatNotifier = new CompatOnViewNotifier();
    }

    public FrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mCompatNotifier = new CompatOnViewNotifier();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mCompatNotifier = new CompatOnViewNotifier();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // The superclass runs first, so the children are already laid out when the notifier's
        // listeners run.
        super.onLayout(changed, l, t, r, b);
        mCompatNotifier.onLayout(changed, l, t, r, b);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Listeners get the new and old sizes only after the platform has recorded the change.
        super.onSizeChanged(w, h, oldw, oldh);
        mCompatNotifier.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public CompatOnViewNotifier getCompatNotifier() {
        return mCompatNotifier;
    }
}
