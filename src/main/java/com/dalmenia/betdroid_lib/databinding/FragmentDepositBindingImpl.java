/*
 * Concrete fragment_deposit binding; the superclass constructor finds the views before the root
 * view's plain tag is cleared.
 */
package com.dalmenia.betdroid_lib.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Finds the views of layout fragment_deposit.
 */
public class FragmentDepositBindingImpl extends FragmentDepositBinding {

    public FragmentDepositBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
        root.setTag(null);
    }
}
