/*
 * Concrete sightline_withdrawal_fragment binding; the superclass finds its three views before the
 * root's plain tag is cleared.
 */
package com.dalmenia.betdroid_lib.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Finds the views of layout sightline_withdrawal_fragment.
 */
public class SightlineWithdrawalFragmentBindingImpl extends SightlineWithdrawalFragmentBinding {

    public SightlineWithdrawalFragmentBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
        root.setTag(null);
    }
}
