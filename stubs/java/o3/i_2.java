package o3;

/**
 * Stand-in for the app's bundled animation library (its obfuscated names): a set of animators over
 * android.animation.AnimatorSet. t plays the given animators together.
 */
public class i_2 extends a_2 {

    public i_2() {
        super(new android.animation.AnimatorSet());
    }

    public void t(a_2... animators) {
        android.animation.Animator[] all = new android.animation.Animator[animators.length];
        for (int i = 0; i < animators.length; i++) {
            all[i] = animators[i].mAnimator;
        }
        ((android.animation.AnimatorSet) mAnimator).playTogether(all);
    }
}
