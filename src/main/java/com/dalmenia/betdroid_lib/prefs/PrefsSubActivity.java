/*
 * Shows help-style preference screens whose content and behaviour come from a helper picked by a
 * string extra. The static show methods put the helper key into an intent and start this activity.
 * onCreate loads the shared header XML, asks PrefsActivityHelperFactory for the helper, passes
 * itself to that helper, and finishes if the extra or the helper is missing. Pause and resume are
 * forwarded to AppHelper and to the helper, and they flip the shared AppState.applicationAlive
 * flag.
 */
package com.dalmenia.betdroid_lib.prefs;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.AppState;
import com.dalmenia.betdroid_lib.InitializeManager;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.prefs.helper.AbstractPrefsActivityHelper;
import com.dalmenia.betdroid_lib.tracking.Tracker;

public class PrefsSubActivity extends PreferenceActivity {
    /**
     * Intent extra key; its string value is the helper key that onCreate looks up in
     * PrefsActivityHelperFactory.
     */
    public static final String SUB_ACTIVITY_HELPER = "sub_activity_helper";

    public static void showGeneralHelp(Activity activity) {
        showPrefsSubActivity(activity, "settings_general_help_helper");
    }

    public static void showResponsibleGamingScreen(Activity activity) {
    		showPrefsSubActivity(activity, "settings_responsable_gaming_helper");
    }

    public static void showEarlyPayoutHelp(Activity activity) {
    		showPrefsSubActivity(activity, "earlypayout_settings_help_helper");
    }

    /**
     * Does nothing when activity is null. The helper string is not checked here, so an unknown key
     * only shows up when the started activity finishes itself in onCreate.
     */
    private static void showPrefsSubActivity(Activity activity, String helper) {
        if (activity != null) {
            Intent intent = new Intent(activity, PrefsSubActivity.class);
            intent.putExtra(SUB_ACTIVITY_HELPER, helper);

            activity.startActivity(intent);
        }

    }

    private AbstractPrefsActivityHelper mHelper;

    @SuppressWarnings("deprecation")
	@Override
    public void onCreate(Bundle savedInstanceState) {
    		// The theme is set before super.onCreate so it is in place when the window is created;
    		// older platform levels keep the manifest theme.
    		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
    			this.setTheme(R.style.Theme_Activity_Settings);
    		}
        super.onCreate(savedInstanceState);
        // Loaded before the helper runs, so a helper's onCreate can already find preferences
        // declared in this resource.
        addPreferencesFromResource(R.xml.settings_help_header);

        if (getIntent().hasExtra(SUB_ACTIVITY_HELPER)) {
            mHelper = PrefsActivityHelperFactory.getInstance().getHelper(getIntent().getExtras().getString(SUB_ACTIVITY_HELPER));

            if (mHelper != null) {
                mHelper.onCreate(PrefsSubActivity.this);
            } else {
                // No helper is registered for the key, so the activity closes without showing
                // anything.
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // AppHelper is notified after super.onPause and before the helper gets its own pause.
        AppHelper.getInstance().onPausePrefsActivity();
        mHelper.onPause(PrefsSubActivity.this);
        // Set false on pause and true on resume, so the flag tracks whether this screen is in
        // front.
        AppState.applicationAlive.set(false);
    }

    @Override
    public void onResume() {
        // AppHelper is told before super.onResume runs; the helper, the alive flag and the
        // reminder-dialog reset follow, in that order.
        AppHelper.getInstance().onResumePrefsActivity(PrefsSubActivity.this);
        super.onResume();
        mHelper.onResume(PrefsSubActivity.this);
        AppState.applicationAlive.set(true);
        InitializeManager.getInstance().resetReminderDialog();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
    		super.onWindowFocusChanged(hasFocus);
    		// Reports only when the window gains focus, so each return to this screen, including
    		// focus coming back from a dialog, reports the help page again.
    		if(hasFocus) Tracker.handleHelpPage(this);
    }
}
