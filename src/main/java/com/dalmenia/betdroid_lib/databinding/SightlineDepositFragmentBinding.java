package com.dalmenia.betdroid_lib.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout sightline_deposit_fragment (written by hand: no data-binding compiler runs in this build).
 */
public abstract class SightlineDepositFragmentBinding extends ViewDataBinding {

    protected SightlineDepositFragmentBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
