package com.dalmenia.betdroid_lib.wrapper_handler;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.pos.SiteCoreData;

/**
 * The push-notification primers' rules: when they are offered, "later", and the way to the OS
 * notification settings.
 */
public class OSPrimerHandler {

    private final Activity mActivity;

    public OSPrimerHandler(Activity activity) {
        mActivity = activity;
    }

    /**
     * The primer is offered while the app's notifications are off, its content is loaded and the
     * user has not put it off.
     */
    public boolean isPrimerNeeded(SiteCoreData siteCoreData) {
        return siteCoreData != null && siteCoreData.getOsPrimersPopUpContent() != null
                && !NotificationManagerCompat.from(mActivity).areNotificationsEnabled()
                && !Prefs.isOSPrimerLater(mActivity);
    }

    /**
     * Remembers that the user wants to be asked later, so the primer is not offered again.
     */
    public void remindLater() {
        Prefs.setOSPrimerLater(mActivity, true);
    }

    /**
     * Opens the OS notification settings of the app.
     */
    public void openNotificationSettings() {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, mActivity.getPackageName());
        mActivity.startActivity(intent);
    }
}
