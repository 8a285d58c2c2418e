/*
 * Concrete neveda_kyc_pending_fragment binding; it clears the root's plain tag once the superclass
 * lookup is done.
 */
package com.dalmenia.betdroid_lib.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Finds the views of layout neveda_kyc_pending_fragment.
 */
public class NevedaKycPendingFragmentBindingImpl extends NevedaKycPendingFragmentBinding {

    public NevedaKycPendingFragmentBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
        root.setTag(null);
    }
}
