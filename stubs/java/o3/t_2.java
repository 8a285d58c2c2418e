package o3;

/**
 * Stand-in for the app's bundled animation library (its obfuscated names): a property animator over
 * android.animation.ObjectAnimator. U = ofFloat.
 */
public class t_2 extends u0_2 {

    t_2(android.animation.ObjectAnimator animator) {
        super(animator);
    }

    public static t_2 U(Object target, String propertyName, float... values) {
        return new t_2(android.animation.ObjectAnimator.ofFloat(target, propertyName, values));
    }
}
