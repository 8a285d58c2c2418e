package com.dalmenia.betdroid_lib.deeplinking.actions;

import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;

/**
 * A link the app has no page for: the home screen shows its start page.
 */
public class UnknownAction {

    public void runInternalDeeplink(HomeActivity activity) {
        activity.getHomeFManager().openStartPage();
    }
}
