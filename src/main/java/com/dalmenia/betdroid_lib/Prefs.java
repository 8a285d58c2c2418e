/*
 * Reads and writes the app's settings and per-user flags as key-value pairs in the package's
 * default shared preferences. Every setter writes with apply(), which updates the in-memory values
 * at once and saves to disk in the background, so a following getter sees the new value. Each
 * getter passes a default that stands for never set, such as true for auto-refresh, -1 for the
 * rating date or the not-specified location option. Keys are string literals written out in each
 * method, so a getter and its setter must spell the same literal.
 */
package com.dalmenia.betdroid_lib;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.LocationPrefOption;

import java.util.UUID;

/**
 * The app's stored settings and states, in the default shared preferences.
 */
public class Prefs {

    public static SharedPreferences getDefaultSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Uses the application context so the returned preferences keep no activity alive; it is the
     * same default file the other getter opens.
     */
    public static SharedPreferences getDefaultSharedPrefAppLevel(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    /**
     * Each setter opens its own editor and applies a single value.
     */
    private static SharedPreferences.Editor edit(Context context) {
        return getDefaultSharedPreferences(context).edit();
    }

    /**
     * Takes no context and uses the application instance instead, so it works only once
     * BetdroidApplication.onCreate has set that instance.
     */
    public static void setLiveAlertEnabled(boolean enabled) {
        edit(BetdroidApplication.instance()).putBoolean("liveAlertEnabled", enabled).apply();
    }

    public static boolean getAutoRefresh(Context context) {
        // Auto-refresh counts as on until the user turns it off.
        return getDefaultSharedPreferences(context).getBoolean("autoRefresh", true);
    }

    public static boolean isFingerprintLogin(Context context) {
        return getDefaultSharedPreferences(context).getBoolean("fingerprintLogin", false);
    }

    /**
     * @return 2 when the user accepts any odds change on early payout
     */
    public static int getPayoutAcceptAnyChanges(Context context) {
        // Defaults to 0 when no choice was ever stored.
        return getDefaultSharedPreferences(context).getInt("payoutAcceptAnyChanges", 0);
    }

    public static void setLastLiveRegion(Context context, Long regionId) {
        edit(context).putLong("lastLiveRegion", regionId).apply();
    }

    /**
     * @return the live region last picked in the lobby, or null
     */
    public static Long getLastLiveRegion(Context context) {
        SharedPreferences preferences = getDefaultSharedPreferences(context);
        // contains is checked first because getLong needs a default; without it an unset region
        // and a stored region 0 would both read as 0.
        return preferences.contains("lastLiveRegion") ? preferences.getLong("lastLiveRegion", 0) : null;
    }

    public static String getLastStateCode(Context context) {
        // Null until a state code is stored; BetdroidApplication.isValidState then reports false.
        return getDefaultSharedPreferences(context).getString("lastStateCode", null);
    }

    public static void setLastStateCode(Context context, String stateCode) {
        edit(context).putString("lastStateCode", stateCode).apply();
    }

    public static void saveUserIdORMlifeID(Context context, String userId) {
        edit(context).putString("userIdORMlifeID", userId).apply();
    }

    public static void setLastVersionCodeApp(Context context, int versionCode) {
        edit(context).putInt("lastVersionCodeApp", versionCode).apply();
    }

    /**
     * @return this installation's id, made on first use
     */
    public static String getAppInstanceId(Context context) {
        String id = getDefaultSharedPreferences(context).getString("appInstanceId", null);
        // The id is a random UUID string, written on the first call and returned unchanged on
        // every later call.
        if (id == null) {
            id = UUID.randomUUID().toString();
            edit(context).putString("appInstanceId", id).apply();
        }
        return id;
    }

    public static void setRateAppPending(Context context, boolean pending) {
        edit(context).putBoolean("rateAppPending", pending).apply();
    }

    public static void setRatingGiven(Context context, boolean given) {
        edit(context).putBoolean("ratingGiven", given).apply();
    }

    /**
     * @return when the in-app rating was last shown, -1 if never
     */
    public static long getLastInAppRatingShownDate(Context context) {
        return getDefaultSharedPreferences(context).getLong("lastInAppRatingShownDate", -1);
    }

    public static void setLastInAppRatingShownDate(Context context, long time) {
        edit(context).putLong("lastInAppRatingShownDate", time).apply();
    }

    /**
     * Counts one more cancel of the rating dialog, or starts the count again when reset.
     */
    public static void incrementCancelCount(Context context, boolean reset) {
        // Example: a stored count of 2 writes 3; with nothing stored the first cancel writes 1;
        // reset writes 0 whatever was stored.
        int count = reset ? 0 : getDefaultSharedPreferences(context).getInt("cancelCount", 0) + 1;
        edit(context).putInt("cancelCount", count).apply();
    }

    public static String getLocationOutside(Context context) {
        return getLocation(context, "locationOutside");
    }

    public static void setLocationOutside(Context context, String option) {
        edit(context).putString("locationOutside", option).apply();
    }

    public static String getLocationNear(Context context) {
        return getLocation(context, "locationNear");
    }

    public static void setLocationNear(Context context, String option) {
        edit(context).putString("locationNear", option).apply();
    }

    public static String getLocationInsideNear(Context context) {
        return getLocation(context, "locationInsideNear");
    }

    public static void setLocationInsideNear(Context context, String option) {
        edit(context).putString("locationInsideNear", option).apply();
    }

    public static String getLocationInside(Context context) {
        return getLocation(context, "locationInside");
    }

    public static void setLocationInside(Context context, String option) {
        edit(context).putString("locationInside", option).apply();
    }

    private static String getLocation(Context context, String key) {
        // All four location getters fall back to the not-specified option's value while their key
        // was never written.
        return getDefaultSharedPreferences(context).getString(key, LocationPrefOption.NotSpecified.getValue());
    }

    // home dialogs: rating, OS primer, account verification
    public static boolean isRateAppPending(Context context) {
        // False until setRateAppPending stores true, so a fresh install has no rating pending.
        return getDefaultSharedPreferences(context).getBoolean("rateAppPending", false);
    }

    public static boolean isRatingGiven(Context context) {
        return getDefaultSharedPreferences(context).getBoolean("ratingGiven", false);
    }

    /**
     * @return how often the rating dialog was closed without an answer
     */
    public static int getCancelCount(Context context) {
        return getDefaultSharedPreferences(context).getInt("cancelCount", 0);
    }

    /**
     * @return whether the user put the notification primer off ("later")
     */
    public static boolean isOSPrimerLater(Context context) {
        return getDefaultSharedPreferences(context).getBoolean("osPrimerLater", false);
    }

    public static void setOSPrimerLater(Context context, boolean later) {
        edit(context).putBoolean("osPrimerLater", later).apply();
    }

    /**
     * @return whether the user was already asked to verify this account
     */
    public static boolean isVerifyAccountAsked(Context context, String userName) {
        // The key carries the user name, so each account on the device has its own flag, e.g.
        // "verifyAccountAsked_player1".
        return getDefaultSharedPreferences(context).getBoolean("verifyAccountAsked_" + userName, false);
    }

    public static void setVerifyAccountAsked(Context context, String userName) {
        // Only ever writes true; no method in this class clears the flag.
        edit(context).putBoolean("verifyAccountAsked_" + userName, true).apply();
    }

    // Carousel bar (home screen): the main-bar items, each as its JSON, in a JSON array.
    public static String getCarouselItems(Context context) {
        // Null until the bar is first saved; the caller parses the JSON array text itself.
        return getDefaultSharedPreferences(context).getString("carouselItems", null);
    }

    public static void setCarouselItems(Context context, String itemsJson) {
        edit(context).putString("carouselItems", itemsJson).apply();
    }
}
