/*
 * Concrete binding for fragment_add_bank_account; its constructor passes the component and root
 * upward, then clears the root view's plain tag.
 */
package com.dalmenia.betdroid_lib.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Finds the views of layout fragment_add_bank_account.
 */
public class FragmentAddBankAccountBindingImpl extends FragmentAddBankAccountBinding {

    public FragmentAddBankAccountBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
        root.setTag(null);
    }
}
