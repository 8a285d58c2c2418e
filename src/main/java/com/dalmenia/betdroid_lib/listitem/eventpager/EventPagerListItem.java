package com.dalmenia.betdroid_lib.listitem.eventpager;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.listitem.PreCachedViews;import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;

/**
 * The views of these rows, built ahead when a screen that shows them is created.
 */
public class EventPagerListItem {

    private static final PreCachedViews sViews = new PreCachedViews(R.layout.list_item_event_card);

    public static void generateViewsInStack(HomeActivity activity, int count) {
        sViews.generate(activity, count);
    }
}
