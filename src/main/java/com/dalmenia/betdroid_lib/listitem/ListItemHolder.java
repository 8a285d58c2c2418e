package com.dalmenia.betdroid_lib.listitem;

import android.view.View;

/**
 * Holds a row's views; it is kept in the row view's tag.
 */
public class ListItemHolder {

    public View rootView;

    public ListItemHolder(View rootView) {
        this.rootView = rootView;
    }
}
