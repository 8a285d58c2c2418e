/*
 * Concrete binding for fragment_vip_deposit_withdrawal; it relies on the superclass for the
 * tvTitle and tvDetails lookups and then clears the root's plain tag.
 */
package com.dalmenia.betdroid_lib.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Finds the views of layout fragment_vip_deposit_withdrawal.
 */
public class FragmentVipDepositWithdrawalBindingImpl extends FragmentVipDepositWithdrawalBinding {

    public FragmentVipDepositWithdrawalBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
        root.setTag(null);
    }
}
