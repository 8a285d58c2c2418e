package o3;

import java.util.Collection;

/**
 * Stand-in for the app's bundled animation library (its readable names): a set of animators over
 * android.animation.AnimatorSet. t and s play the given animators together.
 */
public class AnimatorSet extends Animator {

    public AnimatorSet() {
        super(new android.animation.AnimatorSet());
    }

    public void t(Animator... animators) {
        android.animation.Animator[] all = new android.animation.Animator[animators.length];
        for (int i = 0; i < animators.length; i++) {
            all[i] = animators[i].mAnimator;
        }
        ((android.animation.AnimatorSet) mAnimator).playTogether(all);
    }

    public void s(Collection<Animator> animators) {
        t(animators.toArray(new Animator[0]));
    }
}
