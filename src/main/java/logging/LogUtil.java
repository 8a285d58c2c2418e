/*
 * Wraps android.util.Log. d and log use the caller's tag. The category methods tag messages as
 * Betdroid-DeepLink or Betdroid-Web, and logException logs under Betdroid.
 */
package logging;

import android.util.Log;

/**
 * The app module's log helper, over android.util.Log.
 */
public class LogUtil {

    private static final String TAG = "Betdroid";

    public enum LogCategory {
        DeepLink, Web
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }

    public static void logDebug(LogCategory category, String message) {
        Log.d(TAG + "-" + category.name(), message);
    }

    public static void logInfo(LogCategory category, String message) {
        Log.i(TAG + "-" + category.name(), message);
    }

    public static void logException(Throwable throwable) {
        // String.valueOf writes a throwable that has no message as the text "null".
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }
}
