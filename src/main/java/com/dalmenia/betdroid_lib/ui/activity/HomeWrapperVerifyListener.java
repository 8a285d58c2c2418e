/*
 * Dialog button listener bound to one HomeActivityWrapper. A positive click calls the static
 * HomeActivityWrapper.handleVerifyPositiveClick with that wrapper, and a negative click falls
 * through to the interface's default method.
 */
package com.dalmenia.betdroid_lib.ui.activity;

import com.dalmenia.betdroid_lib.util.DialogButtonClickListener;

public final class HomeWrapperVerifyListener implements DialogButtonClickListener
{
    public final HomeActivityWrapper homeActivity;
    
    public HomeWrapperVerifyListener(HomeActivityWrapper homeActivity)
    {
        this.homeActivity = homeActivity;
    }
    
    @Override
    public final void onPositiveButtonClick() {
        HomeActivityWrapper.handleVerifyPositiveClick(homeActivity);
    }
    
    @Override
    public void onNegativeButtonClick() {
        DialogButtonClickListener.super.onNegativeButtonClick();
    }
}
