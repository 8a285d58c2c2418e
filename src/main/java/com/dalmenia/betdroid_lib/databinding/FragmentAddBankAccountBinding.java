package com.dalmenia.betdroid_lib.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_add_bank_account (written by hand: no data-binding compiler runs in this build).
 */
public abstract class FragmentAddBankAccountBinding extends ViewDataBinding {

    protected FragmentAddBankAccountBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
