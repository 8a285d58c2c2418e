/*
 * Drives a canvas animation from the uptime clock. start() records a start time, and each
 * applyToCanvas call measures the time since then against the start offset and duration. Nothing
 * is drawn before the offset or after the end. In between, the canvas is saved, the subclass draws
 * with a progress value in [0,1], and the canvas is restored. The padding values are only stored
 * and exposed here.
 */
package com.dalmenia.betdroid_lib.ui.drawanimation;

import android.graphics.Canvas;
import android.os.SystemClock;

/**
 * Base class for animations drawn on a canvas.
 */
abstract class AbstractDrawAnimation implements DrawAnimation {
    /** Duration in milliseconds. */
    private long duration;
    /** Offset in milliseconds. */
    private long startOffset;
    /** Time, when animation start in milliseconds. */
    private long startTime;
    /** Padding left. */
    private int paddingLeft;
    /** Padding right. */
    private int paddingRight;
    /** Padding top. */
    private int paddingTop;
    /** Padding bottom. */
    private int paddingBottom;

    /** Get normalized elapsed time.
     * @return value in range [0,1] */
    private float getNormalizedTime() {
        // If start() was never called, startTime is 0 and elapsed is the whole device uptime, so
        // the animation reads as ended.
        long elapsed = SystemClock.uptimeMillis() - startTime;
        if (elapsed <= startOffset) {
            return 0.0f;
        } else if (elapsed > startOffset + duration) {
            return 1.0f;
        } else {
            // Worked example: start at 1000, offset 200, duration 400, now 1400 gives elapsed 400
            // and progress (400-200)/400 = 0.5. A zero duration never reaches this division,
            // because any elapsed time past the offset takes the 1.0 branch.
            return ((float) (elapsed - startOffset)) / duration;
        }
    }

    public abstract void applyToCanvasInternal(Canvas canvas, int width, int height, float time);

    @Override
    public void applyToCanvas(Canvas canvas, int width, int height) {
        // This uses the same strict comparison as the 0.0 branch, so the first drawn frame always
        // has progress above zero.
        boolean isDrawTime = (SystemClock.uptimeMillis() - startTime) > startOffset;
        if (isDrawTime && !isEnded()) {
            // The save/restore pair keeps any transform or clip the subclass applies from leaking
            // into later drawing on the same canvas.
            canvas.save();
            
            applyToCanvasInternal(canvas, width, height, getNormalizedTime());
            
            canvas.restore();
        }
    }

    @Override
    public long getDuration() {
        return duration;
    }

    public int getPaddingBottom() {
        return paddingBottom;
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public int getPaddingRight() {
        return paddingRight;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    @Override
    public long getStartOffset() {
        return startOffset;
    }

    @Override
    public boolean isEnded() {
        long elapsed = SystemClock.uptimeMillis() - startTime;
        // This matches the 1.0 branch of getNormalizedTime. Elapsed equal to offset plus duration
        // is not yet ended and still draws at progress 1.0.
        return elapsed > startOffset + duration;
    }

    @Override
    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setPaddingBottom(int paddingBottom) {
        this.paddingBottom = paddingBottom;
    }

    public void setPaddingLeft(int paddingLeft) {
        this.paddingLeft = paddingLeft;
    }

    public void setPaddingRight(int paddingRight) {
        this.paddingRight = paddingRight;
    }

    public void setPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
    }

    @Override
    public void setStartOffset(long offset) {
        startOffset = offset;
    }

    @Override
    public void start() {
        // Calling start again rebases the clock and restarts the animation from its offset.
        startTime = SystemClock.uptimeMillis();
    }
}
