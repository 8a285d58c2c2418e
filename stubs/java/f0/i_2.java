package f0;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Stand-in for the obfuscated ContextCompat of the support library: resources through androidx
 * ContextCompat. Smallest form written for the result cells (issue 15).
 */
public final class i_2 {

    private i_2() {
    }

    /** getColor. */
    public static int d(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
