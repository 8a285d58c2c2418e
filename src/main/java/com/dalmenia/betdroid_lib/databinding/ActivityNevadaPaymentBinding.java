/*
 * Base binding of activity_nevada_payment; it keeps no views and only hands component and root to
 * HandWrittenBinding.
 */
package com.dalmenia.betdroid_lib.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout activity_nevada_payment.
 */
public abstract class ActivityNevadaPaymentBinding extends HandWrittenBinding {

    protected ActivityNevadaPaymentBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
