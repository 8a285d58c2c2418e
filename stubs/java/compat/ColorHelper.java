package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Stand-in for the compat library's colour helper: a colour resource through androidx
 * ContextCompat.
 */
public final class ColorHelper {

    private ColorHelper() {
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
