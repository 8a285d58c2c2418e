/*
 * Dialog button listener that keeps an IdleTimeoutTask and a DialogCallback, both fixed at
 * construction. A positive click passes the pair to the static
 * IdleTimeoutTask.handleIdleCallbackPositiveClick. A negative click only runs
 * DialogButtonClickListener's default method.
 */
package com.dalmenia.betdroid_lib.ui.activity;

import com.dalmenia.betdroid_lib.util.DialogButtonClickListener;
import callback.DialogCallback;

public final class IdleTimeoutPairListener implements DialogButtonClickListener
{
    public final HomeActivityWrapper.IdleTimeoutTask idleTimeoutTask;
    public final DialogCallback dialogCallback;
    
    public IdleTimeoutPairListener(HomeActivityWrapper.IdleTimeoutTask idleTimeoutTask, DialogCallback dialogCallback) {
        this.idleTimeoutTask = idleTimeoutTask;
        this.dialogCallback = dialogCallback;
    }
    
    @Override
    public void onNegativeButtonClick()
    {
        DialogButtonClickListener.super.onNegativeButtonClick();
    }

    @Override
    public final void onPositiveButtonClick()
    {
        HomeActivityWrapper.IdleTimeoutTask.handleIdleCallbackPositiveClick(idleTimeoutTask, dialogCallback);
    }
}
