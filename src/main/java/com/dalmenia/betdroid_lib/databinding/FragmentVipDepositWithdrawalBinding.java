package com.dalmenia.betdroid_lib.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_vip_deposit_withdrawal (written by hand: no data-binding compiler runs in this build).
 */
public abstract class FragmentVipDepositWithdrawalBinding extends ViewDataBinding {

    protected FragmentVipDepositWithdrawalBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
