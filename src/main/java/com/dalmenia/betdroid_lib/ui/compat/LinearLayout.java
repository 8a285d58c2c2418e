/*
 * A LinearLayout that passes onLayout and onSizeChanged, after the platform has handled them, to a
 * CompatOnViewNotifier exposed through getCompatNotifier. Every constructor creates the notifier
 * first, so it is never null when a callback arrives.
 */
package com.dalmenia.betdroid_lib.ui.compat;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

@SuppressWarnings("deprecation")
public class LinearLayout extends android.widget.LinearLayout implements Compat.CompatView {

    private CompatOnViewNotifier mCompatNotifier;

    public LinearLayout(Context context) {
        super(context);
        mCompatNotifier = new CompatOnViewNotifier();
    }

    public LinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCompatNotifier = new CompatOnViewNotifier();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public LinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mCompatNotifier = new CompatOnViewNotifier();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mCompatNotifier = new CompatOnViewNotifier();
    }

    /**
     * The animation callbacks only call the superclass and send nothing to the notifier.
     */
    @Override
    public void onAnimationStart() {
        super.onAnimationStart();
    }

    @Override
    public void onAnimationEnd() {
        super.onAnimationEnd();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // The notifier is called after the superclass, so listeners see the children's final
        // positions.
        super.onLayout(changed, l, t, r, b);
        mCompatNotifier.onLayout(changed, l, t, r, b);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Listeners get the new and old dimensions after the platform has applied them.
        super.onSizeChanged(w, h, oldw, oldh);
        mCompatNotifier.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public CompatOnViewNotifier getCompatNotifier() {
        return mCompatNotifier;
    }
}
