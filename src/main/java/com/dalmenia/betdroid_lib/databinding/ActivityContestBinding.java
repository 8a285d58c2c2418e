package com.dalmenia.betdroid_lib.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_contest (written by hand: no data-binding compiler runs in this build).
 */
public abstract class ActivityContestBinding extends ViewDataBinding {

    protected ActivityContestBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
