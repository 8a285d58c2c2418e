/*
 * Concrete payment_view_layout binding; it clears the root's plain tag after the three lookups.
 */
package com.dalmenia.betdroid_lib.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Finds the views of layout payment_view_layout.
 */
public class PaymentViewLayoutBindingImpl extends PaymentViewLayoutBinding {

    public PaymentViewLayoutBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
        root.setTag(null);
    }
}
