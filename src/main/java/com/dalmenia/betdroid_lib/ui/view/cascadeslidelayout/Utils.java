/*
 * Static helpers for hit-testing a raw touch point against a view's on-screen bounds and for
 * parsing comma-separated boolean or integer lists.
 */
package com.dalmenia.betdroid_lib.ui.view.cascadeslidelayout;

import android.view.MotionEvent;
import android.view.View;

class Utils {

    public static boolean isMotionEventInViewArea(MotionEvent event, View v) {
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        int left = location[0];
        int right = left + v.getMeasuredWidth();
        int top = location[1];
        int bottom = top + v.getMeasuredHeight();
        final int x = (int) event.getRawX();
        final int y = (int) event.getRawY();
        // Strict comparisons leave points lying exactly on the view's edges outside it.
        return x > left && x < right && y > top && y < bottom;
    }

    public static boolean[] parseBooleanArray(String source) {
        String[] tokens = source.split("\\,");
        boolean[] result = new boolean[tokens.length];
        for (int i = 0; i < tokens.length; ++i) {
            // Anything but "true" in any letter case, including " true" with a leading space,
            // becomes false.
            result[i] = Boolean.parseBoolean(tokens[i]);
        }
        return result;
    }

    public static int[] parseIntArray(String source) {
        String[] tokens = source.split("\\,");
        int[] result = new int[tokens.length];
        for (int i = 0; i < tokens.length; ++i) {
            // Spaces or empty tokens throw NumberFormatException; "1,2,3" gives {1,2,3}.
            result[i] = Integer.parseInt(tokens[i]);
        }
        return result;
    }
}
