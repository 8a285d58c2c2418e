package com.dalmenia.betdroid_lib.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Finds the views of layout fragment_add_bank_account (written by hand: no data-binding compiler runs in this build).
 */
public class FragmentAddBankAccountBindingImpl extends FragmentAddBankAccountBinding {

    public FragmentAddBankAccountBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
        root.setTag(null);
    }
}
