/*
 * Draws a small ball with a fading tail that crosses the view diagonally, placed by a progress
 * value from 0 to 1 that is set from outside. The horizontal and vertical position fields choose
 * the corner the ball starts from. Vertical travel runs between the edges given to
 * setVerticalEdges. setProgress clamps the value and invalidates, and onDraw works out the head
 * and tail points from that same progress. When animated, the alpha and the ball scale follow a
 * parabola that is 0 at both ends and peaks halfway.
 */
package com.dalmenia.betdroid_lib.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.util.UiHelper;

import androidx.core.content.ContextCompat;

public class TennisBallView extends FrameLayout {
    /**
     * Both constants are computed when the class loads, so the application instance must already
     * exist by then.
     */
    private static final float BALL_SIZE = UiHelper.getPixelForDp(BetdroidApplication.instance(), 10f);
    private static final int   BALL_COLOR = ContextCompat.getColor(BetdroidApplication.instance(), R.color.white_60);

    public static final float  DEFAULT_SCALE  = 0.85f;

    private float mProgress = 0f;
    private float mScale = 1f;

    private float mTopEdge;
    private float mBottomEdge;

    /**
     * A value of zero also counts as right, since only negative values take the left-start branch
     * in getXValue.
     */
    private int mHorizontalPosition = -1;  //-1 left 1 right
    /**
     * Negative values move from mTopEdge to mBottomEdge. Zero or positive values move the other
     * way.
     */
    private int mVerticalPosition = -1;

    private Paint mBallPaint;
    private Paint mTailPaint;

    private boolean isAnimated;

    public TennisBallView(Context context) {
        super(context);
        init();
    }

    public TennisBallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TennisBallView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // FrameLayout skips onDraw by default, so drawing has to be turned back on explicitly.
        setWillNotDraw(false);
        mBallPaint = new Paint();
        mBallPaint.setAntiAlias(true);
        mBallPaint.setColor(Color.WHITE);

        mTailPaint = new Paint();
        // The tail stroke is 2dp thinner than the ball's diameter and does not follow mScale.
        mTailPaint.setStrokeWidth(BALL_SIZE - UiHelper.getPixelForDp(getContext(), 2));
    }

    public float getProgress() {
        return mProgress;
    }

    public float getScale() {
        return mScale;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float endX = getXValue(mProgress);
        float endY = getYValue(mProgress);

        // The tail covers 57% of the progress so far, capped at 0.26. At p = 0.4 it starts at
        // 0.172; at p = 0.8 the raw start 0.344 is too far back, so it becomes 0.54.
        float tailStartProgress = mProgress - mProgress * 0.57f;

        if (mProgress - tailStartProgress > 0.26f) {
            tailStartProgress = mProgress - 0.26f;
        }

        float tailStartX = getXValue(tailStartProgress);
        float tailStartY = getYValue(tailStartProgress);

        int alpha = isAnimated? (int) (255 * getAlphaInterpolation(mProgress)) : 255;

        if (isAnimated) {
            // While animated, this overwrites any value given to setScale, going from 0.75 at the
            // ends to 1 at p = 0.5.
            mScale = 0.75f + 0.25f * getAlphaInterpolation(mProgress);
        }

        mBallPaint.setAlpha(alpha);
        mTailPaint.setAlpha(alpha);
        // The gradient runs only along x, from the ball colour at the head to transparent at the
        // tail start, and it is rebuilt on every draw.
        mTailPaint.setShader(new LinearGradient(endX, 0, tailStartX, 0, BALL_COLOR, Color.TRANSPARENT, Shader.TileMode.CLAMP));

        canvas.drawLine(tailStartX, tailStartY, endX, endY, mTailPaint);
        canvas.drawCircle(endX, endY, BALL_SIZE / 2 * mScale, mBallPaint);
    }

    private float getXValue(float progress) {
        float x;
        if (mHorizontalPosition < 0) {
            // The centre moves from BALL_SIZE/2 to width - BALL_SIZE/2, so the ball never leaves
            // the view. The other branch runs the same span in reverse.
            x = BALL_SIZE / 2 + getWidth() * progress - BALL_SIZE * progress;
        } else {
            x = BALL_SIZE / 2 * progress + (getWidth() - BALL_SIZE / 2) * (1 - progress);
        }
        return x;
    }

    private float getYValue(float progress) {
        float y;
        if (mVerticalPosition < 0) {
            // Until setVerticalEdges is called, both edges are 0 and the ball stays on the top
            // row.
            y = mTopEdge + (mBottomEdge - mTopEdge) * progress;
        } else {
            y = mTopEdge + (mBottomEdge - mTopEdge) * (1 - progress);
        }
        return y;
    }

    private float getAlphaInterpolation(float progress) {
        final double bias = 0.25;
        double root = Math.sqrt(bias);
        double x = progress / root;
        // With a root of 0.5 this works out to 1 - (2p - 1)^2. For example, p = 0 or 1 gives 0, p
        // = 0.25 gives 0.75, and p = 0.5 gives 1.
        return (float) (-Math.pow(x - 1 / (root * 2) , 2) + 1);
    }

    public void setAnimated(boolean isAnimated) {
        this.isAnimated = isAnimated;
    }

    public void setHorizontalPosition(int horizontalPosition) {
        mHorizontalPosition = horizontalPosition;
    }

    public void setProgress(float progress) {
        // Clamping keeps the computed positions inside the view and keeps the alpha from going
        // negative.
        if (progress < 0f) {
            progress = 0f;
        } else if (progress > 1f) {
            progress = 1f;
        }
        mProgress = progress;
        invalidate();
    }

    public void setScale(float scale) {
        mScale = scale;
        invalidate();
    }

    public void setVerticalEdges(float top, float bottom) {
        mTopEdge = top;
        mBottomEdge = bottom;
    }

    public void setVerticalPosition(int verticalPosition) {
        mVerticalPosition = verticalPosition;
    }
}
