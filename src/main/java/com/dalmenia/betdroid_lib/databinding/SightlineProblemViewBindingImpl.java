/*
 * Concrete sightline_problem_view binding: nothing is looked up, and the root's plain tag is
 * cleared.
 */
package com.dalmenia.betdroid_lib.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Finds the views of layout sightline_problem_view.
 */
public class SightlineProblemViewBindingImpl extends SightlineProblemViewBinding {

    public SightlineProblemViewBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
        root.setTag(null);
    }
}
