/*
 * Reuses the casino lobby behaviour, but reports the navigation array given at construction and
 * starts the enter-fragment transition when opened.
 */
package com.dalmenia.betdroid_lib.portal;

import com.dalmenia.betdroid_lib.content_description.ContentDescription;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;

public class LiveCasinoPageController extends CasinoLobbyPageController {

    public LiveCasinoPageController(HomeActivity activity, ContentDescription[] description) {
        super(activity, description);
    }

    @Override
    public ContentDescription[] getNavigationDescription() {
        // onResume reads index 0 of this array, so it must not be empty.
        return mNavigationDescription;
    }

    @Override
    public void onOpening(boolean isLeft) {
        mHomeActivity.getHomeFManager().onStartEnterFragment(getNavigationDescription(), isLeft,
                true, getActiveIndex());
    }

    @Override
    public int getActiveIndex() {
        return 0;
    }
}
