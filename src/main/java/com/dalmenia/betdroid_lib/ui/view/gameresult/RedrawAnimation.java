package com.dalmenia.betdroid_lib.ui.view.gameresult;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * A view animation that changes nothing but redraws its view on every frame, so a draw animation
 * painted in onDraw moves. It repeats until the view's clearAnimation ends it.
 */
public class RedrawAnimation extends Animation {

    private final View mView;

    public RedrawAnimation(View view) {
        mView = view;
        setDuration(1000L);
        setRepeatCount(INFINITE);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        mView.invalidate();
    }
}
