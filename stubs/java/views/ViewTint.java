package views;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * Stand-in for the first commit's view tint helper library (not on any registry): sets a view's
 * background tint through ViewCompat.
 */
public final class ViewTint {

    private ViewTint() {
    }

    public static void setBackgroundTintList(View view, ColorStateList tint) {
        ViewCompat.setBackgroundTintList(view, tint);
    }
}
