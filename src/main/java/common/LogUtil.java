package common;

import android.util.Log;

/**
 * Debug logging of the brand module.
 */
public class LogUtil {

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
