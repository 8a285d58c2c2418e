package o3;

/**
 * Stand-in for the app's bundled animation library (its obfuscated names): a value animator over
 * android.animation.ValueAnimator. G = ofInt, v = addUpdateListener, C = animated value.
 */
public class u0_2 extends a_2 {

    /** Hears each new animated value. */
    public interface a_2 {
        void onAnimationUpdate(u0_2 animator);
    }

    u0_2(android.animation.ValueAnimator animator) {
        super(animator);
    }

    public static u0_2 G(int... values) {
        return new u0_2(android.animation.ValueAnimator.ofInt(values));
    }

    public void v(final a_2 listener) {
        ((android.animation.ValueAnimator) mAnimator).addUpdateListener(
                animation -> listener.onAnimationUpdate(u0_2.this));
    }

    public Object C() {
        return ((android.animation.ValueAnimator) mAnimator).getAnimatedValue();
    }
}
