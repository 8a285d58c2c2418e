/*
 * Concrete payment_opions_fragment binding that clears the root's plain tag and implements both
 * setters as bare field stores.
 */
package com.dalmenia.betdroid_lib.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.dalmenia.betdroid_lib.nativeNetwork.StringResourcesService;
import com.dalmenia.betdroid_lib.nativeNetwork.model.GetDepositWithDrawInfo;

/**
 * Finds the views of layout payment_opions_fragment.
 */
public class PaymentOpionsFragmentBindingImpl extends PaymentOpionsFragmentBinding {

    public PaymentOpionsFragmentBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
        root.setTag(null);
    }

    @Override
    public void setStringResources(StringResourcesService stringResources) {
        // Stores only; with executeBindings empty, no PaymentView changes here.
        mStringResources = stringResources;
    }

    @Override
    public void setDepositInfo(GetDepositWithDrawInfo depositInfo) {
        // Same for the deposit info: passing null simply clears the field.
        mDepositInfo = depositInfo;
    }
}
