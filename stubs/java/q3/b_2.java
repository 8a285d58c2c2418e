package q3;

import android.view.View;

/**
 * Stand-in for the app's bundled animation library's view helper (obfuscated name): sets a view's
 * translation through the platform View setters. a = translationX, b = translationY.
 */
public final class b_2 {

    private b_2() {
    }

    public static void a(View view, float translationX) {
        view.setTranslationX(translationX);
    }

    public static void b(View view, float translationY) {
        view.setTranslationY(translationY);
    }
}
