package com.dalmenia.betdroid_lib.listitem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.util.Stack;

/**
 * Row views of one layout built ahead (when a screen is created), so the list takes them instead
 * of inflating while it scrolls. Views are kept for the screen (context) that built them.
 */
public class PreCachedViews {

    private final int mLayoutId;
    private final Stack<View> mViews = new Stack<>();

    public PreCachedViews(int layoutId) {
        mLayoutId = layoutId;
    }

    /**
     * Builds views until count are kept for the context; views of other contexts are dropped.
     */
    public synchronized void generate(Context context, int count) {
        if (!mViews.isEmpty() && mViews.peek().getContext() != context) {
            mViews.clear();
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        while (mViews.size() < count) {
            mViews.push(inflater.inflate(mLayoutId, null));
        }
    }

    /**
     * @return a view built for the context, or null when none is left
     */
    public synchronized View take(Context context) {
        if (!mViews.isEmpty() && mViews.peek().getContext() == context) {
            return mViews.pop();
        }
        return null;
    }
}
