package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Stand-in for the compat library's ColorCompat: a colour resource through androidx ContextCompat.
 */
public final class ColorCompat {

    private ColorCompat() {
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
