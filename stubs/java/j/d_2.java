package j;

import android.content.Context;

import androidx.appcompat.view.ContextThemeWrapper;

/**
 * Stand-in for the obfuscated appcompat ContextThemeWrapper: a context with a theme over the given
 * one, handed to androidx.appcompat's ContextThemeWrapper.
 */
public class d_2 extends ContextThemeWrapper {

    public d_2(Context base, int themeResId) {
        super(base, themeResId);
    }
}
