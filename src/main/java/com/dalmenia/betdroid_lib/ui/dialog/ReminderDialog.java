/*
 * Pops up a reminder each time an IntervalTimer fires, pausing the timer while the reminder is on
 * screen. The timer calls the callback, which calls show. show pauses, then picks an
 * InfoDialogFragment when the current activity is an AbstractActivity and a plain Dialog
 * otherwise. Closing either dialog resumes the timer.
 */
package com.dalmenia.betdroid_lib.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.ui.activity.AbstractActivity;
import com.dalmenia.betdroid_lib.ui.fragment.InfoDialogFragment;
import com.dalmenia.betdroid_lib.util.IntervalTimer;

public class ReminderDialog {
    /**
     * Tracks whether the timer runs; pause and resume check it, so repeated calls are no-ops.
     */
    private boolean isStarted;

    private IntervalTimer timer;
    private InfoDialogFragment fragmentDialog;
    private Dialog prefsDialog;

    private int interval;

    private final IntervalTimer.Callback callback = new IntervalTimer.Callback() {
        @Override
        public void actionPerformed() {
            show();
        }
    };

    public ReminderDialog() {
        timer = new IntervalTimer();
        interval = getInterval();

        // Subscription comes before resume, so the timer is already counting when the constructor
        // returns.
        timer.subscribe(interval, callback);
        resume();
    }

    private void showFragmentDialog(final Activity activity) {
        fragmentDialog = InfoDialogFragment.newInstance(
                activity.getResources(),
                Dialogs.REMINDER,
                new InfoDialogFragment.OnDismissInfoListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Cleared before resuming so a later resetDialog does not dismiss it
                        // again.
                        fragmentDialog = null;
                        resume();
                    }
                }
        );

        fragmentDialog.show(
                ((AbstractActivity) activity).getSupportFragmentManager(),
                "current_dialog_fragment"
        );
    }

    private void showPrefsDialog(Activity activity) {
        prefsDialog = new Dialog(activity);
        prefsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        prefsDialog.setContentView(R.layout.prefs_reminder_dialog);
        prefsDialog.setCancelable(false);

        Button okButton = prefsDialog.findViewById(R.id.dialog_button_ok);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prefsDialog.dismiss();
                // The dialog cannot be cancelled, so this button is its only way out and the only
                // point where the timer restarts.
                resume();
                prefsDialog = null;
            }
        });

        prefsDialog.show();
    }

    public void pause() {
        if (isStarted) {
            timer.pause();
            isStarted = false;
        }
    }

    /**
     * Dismisses whichever dialog is open and resumes the timer; with neither open it changes
     * nothing.
     */
    public void resetDialog() {
        if (fragmentDialog != null) {
            fragmentDialog.dismiss();
            fragmentDialog = null;
            resume();
        }

        if (prefsDialog != null) {
            prefsDialog.dismiss();
            prefsDialog = null;
            resume();
        }
    }

    public void resume() {
        if (!isStarted) {
            timer.resume();
            isStarted = true;
        }
    }

    public void show() {
        // Pausing first stops the timer from firing again while this reminder is showing.
        pause();

        Activity activity = AppHelper.getInstance().getCurrentActivity();

        // Only an AbstractActivity offers a fragment manager here, so other activities get the
        // plain dialog.
        if (!(activity instanceof AbstractActivity)) {
            showPrefsDialog(activity);
        } else {
            showFragmentDialog(activity);
        }
    }

    /**
     * We show reminder dialog once 1 hour
     */
    private int getInterval() {
        // 60 × 60 × 1000 = 3,600,000, which is the hour stated above when the timer counts in
        // milliseconds.
        return 60 * 60 * 1000;
    }
}
