/*
 * Turns the help screen into a single early-payout help dialog that closes the activity when
 * dismissed. onCreate runs the parent helper's setup, then finds the preference by key and
 * finishes the activity if it is not a HelpDialogPreference. onResume opens the dialog unless one
 * already exists and installs a listener that finishes the activity. onPause removes that
 * listener, so a dialog closed while the activity is paused does not finish it.
 */
package com.dalmenia.betdroid_lib.prefs.helper;

import android.content.DialogInterface;
import android.preference.Preference;
import android.preference.PreferenceActivity;

import com.dalmenia.betdroid_lib.prefs.view.HelpDialogPreference;

import logging.LogUtil;

public class EarlyPayoutHelpHelper extends GeneralHelpHelper {
	
		private static final String TAG = EarlyPayoutHelpHelper.class.getName();

		private HelpDialogPreference mEarlyPayoutHelpDialog;
	
    @SuppressWarnings("deprecation")
		@Override
    public void onCreate(PreferenceActivity prefsActivity) {
        super.onCreate(prefsActivity);
        Preference earlyPayout = prefsActivity.findPreference("preferencescreen_help_earlypayout");
        if(earlyPayout instanceof HelpDialogPreference) {
        	 mEarlyPayoutHelpDialog = (HelpDialogPreference) earlyPayout; 
        }
        else {
        	LogUtil.d(TAG, "Error not found key=preferencescreen_help_earlypayout");
        	// Only finishes; the dialog field stays null in this case.
        	prefsActivity.finish();
        }
    }

    @Override
    public void onPause(PreferenceActivity prefsActivity) {
    		mEarlyPayoutHelpDialog.setOnDismissListener(null);
    }
    
    @Override
    public void onResume(final PreferenceActivity prefsActivity) {
    		// A dialog still showing, or restored with the activity, is kept.
    		if (mEarlyPayoutHelpDialog.getDialog() == null) {
    			mEarlyPayoutHelpDialog.performShowDialog();
    		}
    		// A new listener is installed on every resume; it captures this resume's activity
    		// argument.
    		mEarlyPayoutHelpDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
					
					@Override
					public void onDismiss(DialogInterface dialog) {
						prefsActivity.finish();
					}
				});
    }

}
