package com.dalmenia.betdroid_lib.ui;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.WindowManager;

import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.util.Logger;

/**
 * Activity-wide helpers: locking the screen against touches while a page animates, and the app's
 * version code.
 */
public class ActivityHelper {

    /**
     * While locked the current activity's window takes no touches.
     */
    public static void setLockedUI(boolean locked) {
        Activity activity = AppHelper.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        if (locked) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    /**
     * @return the installed app's version code, 0 when it cannot be read
     */
    public static int versionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.e(e);
            return 0;
        }
    }

    /**
     * @return the app's agent text: its name, version name and code, and the Android release,
     * e.g. "Vistabet/1.0 (1; Android 15)"
     */
    public static String agentString(BetdroidApplication application) {
        String versionName;
        try {
            PackageInfo info = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "-";
        }
        return application.getApplicationInfo().loadLabel(application.getPackageManager()) + "/" + versionName
                + " (" + versionCode(application) + "; Android " + Build.VERSION.RELEASE + ")";
    }
}
