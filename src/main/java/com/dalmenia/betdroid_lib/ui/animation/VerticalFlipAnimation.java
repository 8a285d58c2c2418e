/*
 * Rotates a view about the horizontal axis through its centre, in two halves. In the first half it
 * turns from 0 to -90 degrees, so it ends edge-on. In the second half it turns from -270 to -360,
 * so it comes back facing forward. The first time a frame falls in the second half, the optional
 * listener's onFlip runs, which lets the caller change the content while the view is edge-on.
 */
package com.dalmenia.betdroid_lib.ui.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class VerticalFlipAnimation extends Animation {

    private Camera camera;
    private OnFlipListener onFlipListener;
    private float centerX, centerY;
    private boolean isOnFlipEventTriggered;

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        camera = new Camera();
        // Integer division happens before widening to float, so a width of 101 gives a pivot of
        // 50, not 50.5.
        centerX = width / 2;
        centerY = height / 2;
    }

    public void setOnFlipListener(OnFlipListener onFlipListener) {
        this.onFlipListener = onFlipListener;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        boolean isFirstStep = isFirstStepOfAnimation(interpolatedTime);
        float from = isFirstStep ? 0 : -270;
        float to = isFirstStep ? -90 : -360;
        // Each half is rescaled to 0..1, so 0.75 becomes (0.75-0.5)*2 = 0.5 and the angle is -270
        // + (-90)*0.5 = -315.
        interpolatedTime = recalculateInterpolatedTime(interpolatedTime);
        float degrees = from + (to - from) * interpolatedTime;
        Matrix matrix = t.getMatrix();
        camera.save();
        camera.rotateX(degrees);
        camera.getMatrix(matrix);
        camera.restore();
        // The pre- and post-translate pair moves the pivot from the top-left corner to the view's
        // centre.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);

        // The flag is never cleared, so onFlip fires at most once for each instance, even if the
        // animation is run again.
        if (!isFirstStep && !isOnFlipEventTriggered) {
            isOnFlipEventTriggered = true;
            if (onFlipListener != null) {
                onFlipListener.onFlip();
            }
        }
    }

    private float recalculateInterpolatedTime(float interpolatedTime) {
        if (!isFirstStepOfAnimation(interpolatedTime)) {
            interpolatedTime -= 0.5f;
        }
        return interpolatedTime * 2;
    }

    private boolean isFirstStepOfAnimation(float interpolatedTime) {
        if (interpolatedTime <= 0.5f) {
            return true;
        }
        return false;
    }

    public interface OnFlipListener {
        void onFlip();
    }
}
