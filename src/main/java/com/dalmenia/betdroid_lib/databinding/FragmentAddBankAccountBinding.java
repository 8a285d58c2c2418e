/*
 * Abstract binding for fragment_add_bank_account that holds no view fields; it only passes the
 * component and root on to HandWrittenBinding.
 */
package com.dalmenia.betdroid_lib.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout fragment_add_bank_account.
 */
public abstract class FragmentAddBankAccountBinding extends HandWrittenBinding {

    protected FragmentAddBankAccountBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
