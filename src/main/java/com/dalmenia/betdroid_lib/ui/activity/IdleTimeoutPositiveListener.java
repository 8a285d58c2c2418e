/*
 * Dialog button listener holding one IdleTimeoutTask. A positive click hands that task to the
 * static IdleTimeoutTask.handleIdleDialogPositiveClick, and a negative click runs the interface's
 * default method unchanged.
 */
package com.dalmenia.betdroid_lib.ui.activity;

import com.dalmenia.betdroid_lib.util.DialogButtonClickListener;

public final class IdleTimeoutPositiveListener implements DialogButtonClickListener
{
    public final HomeActivityWrapper.IdleTimeoutTask idleTimeoutTask;
    
    public IdleTimeoutPositiveListener(HomeActivityWrapper.IdleTimeoutTask idleTimeoutTask)
    {
        this.idleTimeoutTask = idleTimeoutTask;
    }

    @Override
    public void onNegativeButtonClick()
    {
        DialogButtonClickListener.super.onNegativeButtonClick();
    }

    @Override
    public final void onPositiveButtonClick()
    {
        HomeActivityWrapper.IdleTimeoutTask.handleIdleDialogPositiveClick(idleTimeoutTask);
    }
}
