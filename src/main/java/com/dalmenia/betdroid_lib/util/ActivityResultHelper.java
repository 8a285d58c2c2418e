package com.dalmenia.betdroid_lib.util;

import android.content.Intent;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the home screen's activity results to the listeners waiting for them. Each listener checks
 * the request code itself; the first one that takes the result ends the dispatch.
 */
public class ActivityResultHelper {

    private static final List<PreferenceManager.OnActivityResultListener> sListeners = new ArrayList<>();

    public static void addOnActivityResultListener(PreferenceManager.OnActivityResultListener listener) {
        sListeners.add(listener);
    }

    public static void removeOnActivityResultListener(PreferenceManager.OnActivityResultListener listener) {
        sListeners.remove(listener);
    }

    /**
     * @return true when a listener took the result
     */
    public static boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // A copy, since listeners remove themselves while handling the result.
        for (PreferenceManager.OnActivityResultListener listener : new ArrayList<>(sListeners)) {
            if (listener.onActivityResult(requestCode, resultCode, data)) {
                return true;
            }
        }
        return false;
    }
}
