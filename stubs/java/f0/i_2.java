/*
 * Stand-in for the obfuscated colour/drawable helper f0.i_2 of an outside library (no registry
 * serves it under this name): the two calls the app makes, handed to androidx ContextCompat.
 */
package f0;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public final class i_2 {

    private i_2() {
    }

    /** The colour of the resource. */
    public static int d(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /** The drawable of the resource. */
    public static Drawable f(Context context, int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }
}
