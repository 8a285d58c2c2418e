package com.dalmenia.betdroid_lib.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_deposit (written by hand: no data-binding compiler runs in this build).
 */
public abstract class FragmentDepositBinding extends ViewDataBinding {

    protected FragmentDepositBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
