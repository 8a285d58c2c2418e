package com.dalmenia.betdroid_lib.listitem;

import android.view.View;
import android.view.ViewGroup;

/**
 * One row of a list screen: it makes or rebinds its own view.
 */
public interface GeneralListItem {

    int getId();

    /**
     * @return true for a section header that sticks at the top of the list
     */
    boolean isSectionDivider();

    /**
     * @param convertView a row view of the same view type to reuse, or null
     * @param isLast      whether this is the list's last row
     */
    View getView(View convertView, ViewGroup parent, boolean isLast);

    ListItemViewType getViewType();
}
