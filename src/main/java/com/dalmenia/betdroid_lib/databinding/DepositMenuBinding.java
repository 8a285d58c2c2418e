/*
 * Abstract binding for deposit_menu that looks up no views; all it does comes from
 * HandWrittenBinding, whose binding hooks do nothing.
 */
package com.dalmenia.betdroid_lib.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout deposit_menu.
 */
public abstract class DepositMenuBinding extends HandWrittenBinding {

    protected DepositMenuBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
