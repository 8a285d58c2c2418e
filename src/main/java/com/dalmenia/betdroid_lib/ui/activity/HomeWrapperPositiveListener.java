/*
 * Dialog button listener that passes its HomeActivityWrapper, fixed at construction, to the static
 * HomeActivityWrapper.handleDialogPositiveClick on a positive click. A negative click only runs
 * the interface's default method.
 */
package com.dalmenia.betdroid_lib.ui.activity;

import com.dalmenia.betdroid_lib.util.DialogButtonClickListener;

public final class HomeWrapperPositiveListener implements DialogButtonClickListener
{
    public final HomeActivityWrapper homeActivity;
    
    public HomeWrapperPositiveListener(HomeActivityWrapper homeActivity)
    {
        this.homeActivity = homeActivity;
    }
    
    @Override
    public void onNegativeButtonClick()
    {
        DialogButtonClickListener.super.onNegativeButtonClick();
    }
    
    @Override
    public final void onPositiveButtonClick() {
        HomeActivityWrapper.handleDialogPositiveClick(homeActivity);
    }
}
