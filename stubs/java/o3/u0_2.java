package o3;

import android.animation.ValueAnimator;

/**
 * Stand-in for the obfuscated animator library's ValueAnimator, over android.animation's.
 * Smallest form written for ExpandableLayout (issue 15).
 */
public class u0_2 extends o3.a_2 {

    /** AnimatorUpdateListener. */
    public interface a_2 {
        void onAnimationUpdate(u0_2 animation);
    }

    private u0_2(ValueAnimator animator) {
        super(animator);
    }

    /** ofInt. */
    public static u0_2 G(int... values) {
        return new u0_2(ValueAnimator.ofInt(values));
    }

    /** addUpdateListener. */
    public void v(final a_2 listener) {
        ((ValueAnimator) mAnimator).addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                listener.onAnimationUpdate(u0_2.this);
            }
        });
    }

    /** getAnimatedValue. */
    public Object C() {
        return ((ValueAnimator) mAnimator).getAnimatedValue();
    }
}
