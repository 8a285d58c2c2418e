/*
 * Reads and writes the other-levels tracking settings in the app's default shared preferences and
 * can send an open event. initialBwinOtherLevelEvent needs four things: a saved state code, a
 * state the application reports as valid, a non-empty stored end point and a stored status of
 * exactly 1. Only then does it copy the end point into the tracker's static field and ask
 * TrackerHandler to send the open event. The update methods store values with apply().
 */
package com.dalmenia.betdroid_lib.prefs;

import android.content.Context;
import android.text.TextUtils;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.tracking.BwinOtherLevelsTracker;
import com.dalmenia.betdroid_lib.tracking.TrackerHandler;

public class TrackerUtils {

    public static final String PREF_KEY_BWIN_OTHER_LEVELS_END_POINT = "com_dalmenia_betdroid_lib_key_bwin_other_levels_end_point";
    public static final String PREF_KEY_BWIN_OTHER_LEVELS = "com_dalmenia_betdroid_lib_key_bwin_other_levels";

    public static final String PREF_KEY_OTHER_LEVELS = "com_dalmenia_betdroid_lib_key_other_levels";

    /**
     * The key and the default are passed straight through; within this class the default is null,
     * so a missing entry comes back as null.
     */
    public static String getBwinOtherLevelsEndPoint(Context context, String key, String defValue) {
        return Prefs.getDefaultSharedPreferences(context).getString(key, defValue);
    }

    public static int getTrackerStatus(Context context, String key, int defValue) {
        return Prefs.getDefaultSharedPreferences(context).getInt(key, defValue);
    }

    public static void initialBwinOtherLevelEvent() {
        boolean isStateSet = Prefs.getLastStateCode(BetdroidApplication.instance()) != null;

        // Both checks are needed: a state code must have been saved, and the application must
        // currently report a valid state.
        if (isStateSet && BetdroidApplication.instance().isValidState()) {
            String endPoint = getBwinOtherLevelsEndPoint(BetdroidApplication.instance(), PREF_KEY_BWIN_OTHER_LEVELS_END_POINT, null);
            // A default of -1 marks the value as never stored. Only 1 enables the event: a stored
            // 0, or no entry at all, sends nothing.
            int trackerStatus = getTrackerStatus(BetdroidApplication.instance(), PREF_KEY_BWIN_OTHER_LEVELS, -1);

            if (!TextUtils.isEmpty(endPoint) && trackerStatus == 1) {
                // The field is assigned first, so it already holds the stored end point when
                // sendOpenEvent runs.
                BwinOtherLevelsTracker.internalOlEndPoint = endPoint;
                TrackerHandler.getInstance().sendOpenEvent();
            }
        }
    }

    public static void updateBwinOtherLevelsEndPoint(Context context, String key, String endPoint) {
        // apply() updates the in-memory preferences at once and writes to disk asynchronously, so
        // a read right after this call already sees the new value.
        Prefs.getDefaultSharedPreferences(context).edit().putString(key, endPoint).apply();
    }

    public static void updateTrackerStatus(Context context, String key, int status) {
        Prefs.getDefaultSharedPreferences(context).edit().putInt(key, status).apply();
    }
}
