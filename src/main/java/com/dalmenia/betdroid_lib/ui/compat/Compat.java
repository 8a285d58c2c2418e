/*
 * Static helpers that check Build.VERSION.SDK_INT and pick either the older or the newer platform
 * call for drawables, layout listeners, layer types, transitions, backgrounds and translation,
 * together with the listener interfaces that the compat layouts use.
 */
package com.dalmenia.betdroid_lib.ui.compat;

import android.animation.LayoutTransition;
import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import java.util.Locale;

public class Compat {

    /**
     * Below Lollipop the theme is ignored, because the one-argument getDrawable is used.
     */
    public static Drawable getDrawable(Resources resources, Resources.Theme theme, int drawableRes) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return resources.getDrawable(drawableRes);
        }
        return resources.getDrawable(drawableRes, theme);
    }

    @SuppressLint("NewApi")
    @SuppressWarnings("deprecation")
    public static void removeGlobalLayoutListener(ViewTreeObserver observer, ViewTreeObserver.OnGlobalLayoutListener listener) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            observer.removeGlobalOnLayoutListener(listener);
        } else {
            observer.removeOnGlobalLayoutListener(listener);
        }
    }

    /**
     * API 12 to 20 gets a software layer and API 21 or later gets a hardware layer; Honeycomb and
     * earlier keep their current layer type.
     */
    public static void setLayerType(View view) {
        int version = Build.VERSION.SDK_INT;
        if (version > Build.VERSION_CODES.HONEYCOMB && version < Build.VERSION_CODES.LOLLIPOP) {
            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        } else if (version > Build.VERSION_CODES.KITKAT_WATCH) {
            view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
    }

    @SuppressLint("NewApi")
    public static void setLayoutTransition(ViewGroup viewGroup) {
        // Only API 11 or later gets a new LayoutTransition; on older versions the call does
        // nothing.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
            viewGroup.setLayoutTransition(new LayoutTransition());
        }
    }

    public static void setViewBackground(View view, Drawable drawable) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackgroundDrawable(drawable);
        } else {
            view.setBackground(drawable);
        }
    }


    @SuppressLint("NewApi")
    public static void translateViewAlongY(View view, float translationY) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            view.setTranslationY(translationY);
        } else {
            // In this branch translationY is used as the absolute position of the vertical centre:
            // top 100 and bottom 200 give a centre of 150, so a value of 40 offsets the view by
            // -110.
            final int centerY = (view.getTop() + view.getBottom()) / 2;
            view.offsetTopAndBottom(Math.round(translationY) - centerY);
        }
    }

    /**
     * Before API 14 the current text is uppercased once with the default locale, so text set later
     * stays as it was given.
     */
    public void setAllCaps(TextView textView) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            textView
                    .setText(textView.getText().toString().toUpperCase(Locale.getDefault()));
        } else {
            textView.setAllCaps(true);
        }
    }

    public interface OnLayoutListener {
        public void onLayout(boolean changed, int left, int top, int right, int bottom);
    }

    public interface OnSizeChangedListener {
        public void onSizeChanged(int width, int height, int oldw, int oldh);
    }

    /**
     * Implemented by the compat layouts, which pass their layout and size-change callbacks to the
     * notifier returned here.
     */
    public interface CompatView {
        CompatOnViewNotifier getCompatNotifier();
    }
}
