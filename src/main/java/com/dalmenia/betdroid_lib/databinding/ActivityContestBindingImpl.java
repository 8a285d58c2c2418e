/*
 * Concrete contest binding: passes the root to the base class to find the container, then clears
 * the root's tag.
 */
package com.dalmenia.betdroid_lib.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Finds the views of layout activity_contest.
 */
public class ActivityContestBindingImpl extends ActivityContestBinding {

    public ActivityContestBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
        root.setTag(null);
    }
}
