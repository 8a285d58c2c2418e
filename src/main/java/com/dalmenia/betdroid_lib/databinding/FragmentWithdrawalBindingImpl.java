/*
 * Concrete fragment_withdrawal binding; it sets the root's plain tag to null after the superclass
 * has found the views.
 */
package com.dalmenia.betdroid_lib.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Finds the views of layout fragment_withdrawal.
 */
public class FragmentWithdrawalBindingImpl extends FragmentWithdrawalBinding {

    public FragmentWithdrawalBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
        root.setTag(null);
    }
}
