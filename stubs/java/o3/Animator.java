package o3;

import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;

/**
 * Stand-in for the app's bundled animation library (its readable names): an animator over
 * android.animation.Animator. Members: g = setDuration, h = setInterpolator, a = addListener,
 * j = start.
 */
public abstract class Animator {

    final android.animation.Animator mAnimator;

    Animator(android.animation.Animator animator) {
        mAnimator = animator;
    }

    public Animator g(long duration) {
        mAnimator.setDuration(duration);
        return this;
    }

    public void h(TimeInterpolator interpolator) {
        mAnimator.setInterpolator(interpolator);
    }

    public void a(final AnimatorListener listener) {
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(android.animation.Animator animation) {
                listener.onAnimationStart(Animator.this);
            }

            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                listener.onAnimationEnd(Animator.this);
            }

            @Override
            public void onAnimationCancel(android.animation.Animator animation) {
                listener.onAnimationCancel(Animator.this);
            }

            @Override
            public void onAnimationRepeat(android.animation.Animator animation) {
                listener.onAnimationRepeat(Animator.this);
            }
        });
    }

    public void j() {
        mAnimator.start();
    }
}
