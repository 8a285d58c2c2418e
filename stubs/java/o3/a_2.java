package o3;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;

/**
 * Stand-in for the obfuscated animator library's Animator (the library no registry serves): the
 * members the app calls, handed to an android.animation.Animator. Smallest form written for
 * ExpandableLayout (issue 15); the full set belongs to the home-screen stand-ins.
 */
public abstract class a_2 {

    protected final Animator mAnimator;

    protected a_2(Animator animator) {
        mAnimator = animator;
    }

    /** addListener: the listener hears the end of this animator. */
    public void a(final b_2 listener) {
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                listener.onAnimationEnd(a_2.this);
            }
        });
    }

    /** setDuration, in milliseconds. */
    public a_2 g(long duration) {
        mAnimator.setDuration(duration);
        return this;
    }

    /** setInterpolator. */
    public void h(TimeInterpolator interpolator) {
        mAnimator.setInterpolator(interpolator);
    }

    /** start. */
    public void j() {
        mAnimator.start();
    }
}
