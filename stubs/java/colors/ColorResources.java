package colors;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * Stand-in for the first commit's colour helper library (not on any registry): reads a colour
 * state list through AppCompatResources.
 */
public final class ColorResources {

    private ColorResources() {
    }

    public static ColorStateList getColorStateList(Context context, int colorRes) {
        return AppCompatResources.getColorStateList(context, colorRes);
    }
}
