package s0;

import android.view.ViewConfiguration;

/**
 * Stand-in for the support library's ViewConfiguration helper: the platform's scaled touch slop.
 */
public final class ViewConfigHelper {

    private ViewConfigHelper() {
    }

    public static int getTouchSlop(ViewConfiguration configuration) {
        return configuration.getScaledTouchSlop();
    }
}
