/*
 * Concrete binding for activity_nevada_payment; it adds nothing but clearing the root view's tag
 * after construction.
 */
package com.dalmenia.betdroid_lib.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Finds the views of layout activity_nevada_payment.
 */
public class ActivityNevadaPaymentBindingImpl extends ActivityNevadaPaymentBinding {

    public ActivityNevadaPaymentBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
        root.setTag(null);
    }
}
