package o3;

/**
 * Stand-in for the app's bundled animation library (its obfuscated names): an animator listener
 * whose callbacks do nothing until overridden.
 */
public class b_2 {

    public void onAnimationStart(a_2 animator) {
    }

    public void onAnimationEnd(a_2 animator) {
    }

    public void onAnimationCancel(a_2 animator) {
    }

    public void onAnimationRepeat(a_2 animator) {
    }
}
