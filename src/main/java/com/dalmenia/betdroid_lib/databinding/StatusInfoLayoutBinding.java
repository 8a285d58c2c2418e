package com.dalmenia.betdroid_lib.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout status_info_layout (written by hand: no data-binding compiler runs in this build).
 */
public abstract class StatusInfoLayoutBinding extends ViewDataBinding {

    protected StatusInfoLayoutBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
