package q3;

import android.view.View;

/**
 * Stand-in for the obfuscated view-property helper of the animator library: sets a view's
 * translation through the platform's View properties.
 */
public final class b_2 {

    private b_2() {
    }

    /** setTranslationX. */
    public static void a(View view, float translationX) {
        view.setTranslationX(translationX);
    }

    /** setTranslationY. */
    public static void b(View view, float translationY) {
        view.setTranslationY(translationY);
    }
}
