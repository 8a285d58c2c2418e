package com.dalmenia.betdroid_lib.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Finds the views of layout payment_view_layout (written by hand: no data-binding compiler runs in this build).
 */
public class PaymentViewLayoutBindingImpl extends PaymentViewLayoutBinding {

    public PaymentViewLayoutBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
        root.setTag(null);
    }
}
