/*
 * Dialog button listener bound to one SessionTimeMonitorTask at construction. A positive click
 * calls the static SessionTimeMonitorTask.handleSessionDialogPositiveClick with that task. A
 * negative click only delegates to the default method inherited from DialogButtonClickListener.
 */
package com.dalmenia.betdroid_lib.ui.activity;

import com.dalmenia.betdroid_lib.util.DialogButtonClickListener;

public final class SessionTimeoutPositiveListener implements DialogButtonClickListener
{
    public final HomeActivityWrapper.SessionTimeMonitorTask sessionTimeMonitorTask;
    
    public SessionTimeoutPositiveListener(HomeActivityWrapper.SessionTimeMonitorTask sessionTimeMonitorTask)
    {
        this.sessionTimeMonitorTask = sessionTimeMonitorTask;
    }

    @Override
    public void onNegativeButtonClick()
    {
        DialogButtonClickListener.super.onNegativeButtonClick();
    }

    @Override
    public final void onPositiveButtonClick()
    {
        HomeActivityWrapper.SessionTimeMonitorTask.handleSessionDialogPositiveClick(sessionTimeMonitorTask);
    }
}
