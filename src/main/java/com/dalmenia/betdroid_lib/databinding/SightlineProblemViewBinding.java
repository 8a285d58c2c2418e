/*
 * Abstract binding for sightline_problem_view with no view fields; it only hands the root to
 * HandWrittenBinding.
 */
package com.dalmenia.betdroid_lib.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout sightline_problem_view.
 */
public abstract class SightlineProblemViewBinding extends HandWrittenBinding {

    protected SightlineProblemViewBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
