package o3;

/**
 * Stand-in for the app's bundled animation library (its readable names): an animator listener
 * whose callbacks do nothing until overridden.
 */
public class AnimatorListener {

    public void onAnimationStart(Animator animator) {
    }

    public void onAnimationEnd(Animator animator) {
    }

    public void onAnimationCancel(Animator animator) {
    }

    public void onAnimationRepeat(Animator animator) {
    }
}
