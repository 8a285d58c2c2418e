/*
 * Tutorial variant of the communicator dialog that stays cancelable until it opens. Instead of
 * reporting show at once, it posts a task that runs INACTION_TIME ms later on the activity's task
 * handler. That task reports show only if the dialog is still visible and resumed, cancels it if
 * it is resumed but not visible, and otherwise does nothing. onStop removes any pending task.
 */
package com.dalmenia.betdroid_lib.rtc;

import android.content.DialogInterface;
import android.os.Bundle;

abstract class AbstractTutorialDialog extends AbstractCommunicatorDialog {
    private static final long INACTION_TIME = 500;

    /**
     * Runnable for opening tutorial
     */
    private final Runnable mOpenTask = new Runnable() {
        @Override
        public void run() {
            if (isVisible() && isResumed()) {
                /* show that tutorial opened */
                getCommunicationListener().onShow(mHomeActivity, AbstractTutorialDialog.this);
            } else if (isResumed()) {
                /* cancel when resumed but not visible */
                cancel();
            } /* otherwise skip */
        }
    };

    public AbstractTutorialDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
    }

    @Override
    public void onShow(final DialogInterface dialog) {
        // The base onShow is not called, so the listener hears about the show only through the
        // delayed task.
        mHomeActivity.getTaskHandler().postDelayed(mOpenTask, INACTION_TIME);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Removing the task here keeps it from running against a stopped fragment.
        mHomeActivity.getTaskHandler().removeCallbacks(mOpenTask);
    }

    @Override
    public void open() {
        /* dialog can no longer be cancelled once opened */
        setCancelable(false);
        super.open();
    }
}
