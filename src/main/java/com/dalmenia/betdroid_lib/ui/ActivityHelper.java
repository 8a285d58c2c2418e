package com.dalmenia.betdroid_lib.ui;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.dalmenia.betdroid_lib.BetdroidApplication;

/**
 * Helpers about the app's activities and its installed package.
 */
public class ActivityHelper {

    /**
     * @return the installed app's version code, 0 when the package cannot be read
     */
    public static int versionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * @return the app's agent text: its name, version name and code, and the Android release,
     * e.g. "Vistabet/1.0 (1; Android 15)"
     */
    public static String agentString(BetdroidApplication application) {
        PackageInfo info = packageInfo(application);
        String versionName = info == null ? "-" : info.versionName;
        return application.getApplicationInfo().loadLabel(application.getPackageManager()) + "/" + versionName
                + " (" + versionCode(application) + "; Android " + Build.VERSION.RELEASE + ")";
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
