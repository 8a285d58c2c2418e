package com.dalmenia.betdroid_lib.listitem.eventpager;

import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;

/**
 * These rows are not shown in this program, so no views of them are built ahead.
 */
public class EventPagerListItem {

    public static void generateViewsInStack(HomeActivity activity, int count) {
    }
}
