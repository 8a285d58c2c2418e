package com.dalmenia.betdroid_lib.ui.drawanimation;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Fills the padded area with one colour whose edges swell outward by up to the amplitude at mid
 * time and settle back by the end.
 */
public class PulseAnimation extends AbstractDrawAnimation {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mAmplitude;

    public PulseAnimation(int color, int amplitude, int left, int top, int right, int bottom) {
        mPaint.setColor(color);
        setPaddingLeft(left);
        setPaddingTop(top);
        setPaddingRight(right);
        setPaddingBottom(bottom);
        mAmplitude = amplitude;
    }

    @Override
    public void applyToCanvasInternal(Canvas canvas, int width, int height, float time) {
        float swell = (float) (mAmplitude * Math.sin(Math.PI * time));
        canvas.drawRect(getPaddingLeft() - swell, getPaddingTop() - swell,
                width - getPaddingRight() + swell, height - getPaddingBottom() + swell, mPaint);
    }
}
