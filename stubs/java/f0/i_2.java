package f0;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Stand-in for the support library's context helper (obfuscated name), handing the work to
 * androidx ContextCompat. d = getColor, f = getDrawable.
 */
public final class i_2 {

    private i_2() {
    }

    public static int d(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static Drawable f(Context context, int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }
}
