package com.dalmenia.betdroid_lib.ui;

import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.ListView;

import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;

/**
 * Hears which list view the home screen shows now. The home screen's list footer container is
 * the footer of the list shown: it moves there from the home layout or from the list shown before.
 */
public class ListViewCallbackDispatcher {

    private final HomeActivity mActivity;
    private ListView mListView;

    public ListViewCallbackDispatcher(HomeActivity activity) {
        mActivity = activity;
    }

    public void onListViewChanged(ListView listView) {
        ViewGroup footer = mActivity.getListViewFooterContainer();
        if (mListView != null && mListView != listView) {
            mListView.removeFooterView(footer);
        }
        ViewParent parent = footer.getParent();
        if (parent instanceof ListView) {
            if (parent != listView) {
                ((ListView) parent).removeViewInLayout(footer);
            }
        } else if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(footer);
            footer.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Taken out and put back, so the list has it once, as its last footer.
        listView.removeFooterView(footer);
        listView.addFooterView(footer);
        mListView = listView;
    }
}
