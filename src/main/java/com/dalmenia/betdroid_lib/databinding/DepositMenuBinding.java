package com.dalmenia.betdroid_lib.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout deposit_menu (written by hand: no data-binding compiler runs in this build).
 */
public abstract class DepositMenuBinding extends HandWrittenBinding {

    protected DepositMenuBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
