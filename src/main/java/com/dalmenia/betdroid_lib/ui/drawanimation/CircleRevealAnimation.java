package com.dalmenia.betdroid_lib.ui.drawanimation;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * A circle of one colour centred on a point that grows until it covers the padded area, or, when
 * shrinking, starts covering it and closes onto the point.
 */
public class CircleRevealAnimation extends AbstractDrawAnimation {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mCenterX;
    private final int mCenterY;
    private final boolean mShrinking;

    public CircleRevealAnimation(int color, int centerX, int centerY, boolean shrinking,
                                 int left, int top, int right, int bottom) {
        mPaint.setColor(color);
        setPaddingLeft(left);
        setPaddingTop(top);
        setPaddingRight(right);
        setPaddingBottom(bottom);
        mCenterX = centerX;
        mCenterY = centerY;
        mShrinking = shrinking;
    }

    @Override
    public void applyToCanvasInternal(Canvas canvas, int width, int height, float time) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = width - getPaddingRight();
        int bottom = height - getPaddingBottom();
        canvas.clipRect(left, top, right, bottom);

        // The circle covers the area once its radius reaches the farthest corner.
        float dx = Math.max(Math.abs(mCenterX - left), Math.abs(right - mCenterX));
        float dy = Math.max(Math.abs(mCenterY - top), Math.abs(bottom - mCenterY));
        float maxRadius = (float) Math.hypot(dx, dy);
        float share = mShrinking ? 1f - time : time;
        canvas.drawCircle(mCenterX, mCenterY, maxRadius * share, mPaint);
    }
}
