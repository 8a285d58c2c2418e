/*
 * Concrete sightline_deposit_fragment binding; the superclass finds the views, then the root's
 * plain tag is cleared.
 */
package com.dalmenia.betdroid_lib.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Finds the views of layout sightline_deposit_fragment.
 */
public class SightlineDepositFragmentBindingImpl extends SightlineDepositFragmentBinding {

    public SightlineDepositFragmentBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
        root.setTag(null);
    }
}
