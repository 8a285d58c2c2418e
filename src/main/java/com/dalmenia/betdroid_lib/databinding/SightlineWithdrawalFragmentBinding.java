package com.dalmenia.betdroid_lib.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout sightline_withdrawal_fragment (written by hand: no data-binding compiler runs in this build).
 */
public abstract class SightlineWithdrawalFragmentBinding extends ViewDataBinding {

    protected SightlineWithdrawalFragmentBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
