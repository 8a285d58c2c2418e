package o3;

/**
 * Stand-in for the app's bundled animation library (its readable names): blends two ARGB colours,
 * as android.animation.ArgbEvaluator does.
 */
public class ArgbEvaluator extends android.animation.ArgbEvaluator {
}
