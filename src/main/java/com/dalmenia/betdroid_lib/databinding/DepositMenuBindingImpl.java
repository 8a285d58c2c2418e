/*
 * Concrete deposit_menu binding: the superclass constructor runs first, then the root view's plain
 * tag is set to null.
 */
package com.dalmenia.betdroid_lib.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Finds the views of layout deposit_menu.
 */
public class DepositMenuBindingImpl extends DepositMenuBinding {

    public DepositMenuBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
        root.setTag(null);
    }
}
