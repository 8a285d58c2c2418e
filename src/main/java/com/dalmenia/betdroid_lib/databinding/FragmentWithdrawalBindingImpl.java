package com.dalmenia.betdroid_lib.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Finds the views of layout fragment_withdrawal (written by hand: no data-binding compiler runs in this build).
 */
public class FragmentWithdrawalBindingImpl extends FragmentWithdrawalBinding {

    public FragmentWithdrawalBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
        root.setTag(null);
    }
}
