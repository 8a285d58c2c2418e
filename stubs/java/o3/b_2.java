package o3;

/**
 * Stand-in for the obfuscated animator library's listener adapter: callbacks that do nothing
 * until overridden. Smallest form written for ExpandableLayout (issue 15).
 */
public abstract class b_2 {

    public void onAnimationEnd(a_2 animation) {
    }
}
