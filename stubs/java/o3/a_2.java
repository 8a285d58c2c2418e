package o3;

import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;

/**
 * Stand-in for the app's bundled animation library (its obfuscated names): an animator over
 * android.animation.Animator. g = setDuration, h = setInterpolator, a = addListener, j = start.
 */
public abstract class a_2 {

    final android.animation.Animator mAnimator;

    a_2(android.animation.Animator animator) {
        mAnimator = animator;
    }

    public a_2 g(long duration) {
        mAnimator.setDuration(duration);
        return this;
    }

    public void h(TimeInterpolator interpolator) {
        mAnimator.setInterpolator(interpolator);
    }

    public void a(final b_2 listener) {
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(android.animation.Animator animation) {
                listener.onAnimationStart(a_2.this);
            }

            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                listener.onAnimationEnd(a_2.this);
            }

            @Override
            public void onAnimationCancel(android.animation.Animator animation) {
                listener.onAnimationCancel(a_2.this);
            }

            @Override
            public void onAnimationRepeat(android.animation.Animator animation) {
                listener.onAnimationRepeat(a_2.this);
            }
        });
    }

    public void j() {
        mAnimator.start();
    }
}
