package o3;

import android.animation.TypeEvaluator;

/**
 * Stand-in for the app's bundled animation library (its readable names): a value animator over
 * android.animation.ValueAnimator. F/G/H = ofFloat/ofInt/ofObject, v = addUpdateListener,
 * B = animated fraction, C = animated value.
 */
public class ValueAnimator extends Animator {

    public interface AnimatorUpdateListener {
        void onAnimationUpdate(ValueAnimator animator);
    }

    ValueAnimator(android.animation.ValueAnimator animator) {
        super(animator);
    }

    public static ValueAnimator F(float... values) {
        return new ValueAnimator(android.animation.ValueAnimator.ofFloat(values));
    }

    public static ValueAnimator G(int... values) {
        return new ValueAnimator(android.animation.ValueAnimator.ofInt(values));
    }

    public static ValueAnimator H(TypeEvaluator evaluator, Object... values) {
        return new ValueAnimator(android.animation.ValueAnimator.ofObject(evaluator, values));
    }

    public void v(final AnimatorUpdateListener listener) {
        ((android.animation.ValueAnimator) mAnimator).addUpdateListener(
                animation -> listener.onAnimationUpdate(ValueAnimator.this));
    }

    public float B() {
        return ((android.animation.ValueAnimator) mAnimator).getAnimatedFraction();
    }

    public Object C() {
        return ((android.animation.ValueAnimator) mAnimator).getAnimatedValue();
    }
}
