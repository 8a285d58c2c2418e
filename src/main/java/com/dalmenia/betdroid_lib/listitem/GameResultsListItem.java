package com.dalmenia.betdroid_lib.listitem;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;

/**
 * The views of these rows, built ahead when a screen that shows them is created.
 */
public class GameResultsListItem {

    private static final PreCachedViews sViews = new PreCachedViews(R.layout.list_item);

    public static void generateViewsInStack(HomeActivity activity, int count) {
        sViews.generate(activity, count);
    }
}
