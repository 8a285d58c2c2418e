package com.dalmenia.betdroid_lib.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Calendar;

/**
 * Screen helpers: sizes, dialogs, toasts and the keyboard.
 */
public class UiHelper {

    public static final long FRAGMENT_ANIMATION_DURATION = 300L;

    /** Placeholder in texts replaced by the current year. */
    private static final String YEAR_PLACEHOLDER = "{year}";
    /** Placeholder in texts replaced by the app's name. */
    private static final String APP_NAME_PLACEHOLDER = "%S";

    public static int getPixelForDp(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Shrinks the view's text size pixel by pixel until its text fits the given width.
     */
    public static void adjustTextSizeToWidth(TextView textView, int maxWidth) {
        String text = textView.getText().toString();
        Paint paint = new Paint(textView.getPaint());
        float size = textView.getTextSize();
        while (size > 1 && paint.measureText(text) > maxWidth) {
            size--;
            paint.setTextSize(size);
        }
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public static CharSequence replaceYear(String text) {
        return text.replace(YEAR_PLACEHOLDER, String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
    }

    public static String replaceAppName(Context context, String text) {
        return text.replace(APP_NAME_PLACEHOLDER, context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    /**
     * Gives the view a click listener that does nothing, so touches do not reach the views below.
     */
    public static void setClickListenerMock(View view) {
        view.setOnClickListener(v -> { });
    }

    public static void hideVirtualKeyboard(final View view, long delayMillis) {
        view.postDelayed(() -> {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }, delayMillis);
    }

    public static void showToast(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }

    /**
     * @return a dialog with the message and an OK button calling the listener; it closes only
     * through that button. Not shown yet.
     */
    public static Dialog createDialog(Context context, String message, DialogInterface.OnClickListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, listener)
                .create();
        dialog.setCancelable(false);
        return dialog;
    }

    public static void showDialog(Context context, String message) {
        showDialog(context, null, message, null, null, null);
    }

    public static void showDialog(Context context, String title, String message) {
        showDialog(context, title, message, null, null, null);
    }

    public static void showDialog(Context context, String title, String message, DialogInterface.OnClickListener listener) {
        showDialog(context, title, message, listener, null, null);
    }

    /**
     * Shows a dialog with one button (buttonText, or OK when null) calling the listener.
     */
    public static void showDialog(Context context, String title, String message, DialogInterface.OnClickListener listener,
                                  DialogInterface.OnCancelListener cancelListener, String buttonText) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setOnCancelListener(cancelListener);
        if (buttonText != null) {
            builder.setPositiveButton(buttonText, listener);
        } else {
            builder.setPositiveButton(android.R.string.ok, listener);
        }
        builder.show();
    }
}
