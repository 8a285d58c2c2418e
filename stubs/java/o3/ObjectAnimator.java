package o3;

/**
 * Stand-in for the app's bundled animation library (its readable names): a property animator over
 * android.animation.ObjectAnimator. U = ofFloat, P = setRepeatCount, O = setRepeatMode.
 */
public class ObjectAnimator extends ValueAnimator {

    ObjectAnimator(android.animation.ObjectAnimator animator) {
        super(animator);
    }

    public static ObjectAnimator U(Object target, String propertyName, float... values) {
        return new ObjectAnimator(android.animation.ObjectAnimator.ofFloat(target, propertyName, values));
    }

    public void P(int repeatCount) {
        ((android.animation.ObjectAnimator) mAnimator).setRepeatCount(repeatCount);
    }

    public void O(int repeatMode) {
        ((android.animation.ObjectAnimator) mAnimator).setRepeatMode(repeatMode);
    }
}
