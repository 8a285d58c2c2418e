package com.dalmenia.betdroid_lib.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout activity_nevada_payment (written by hand: no data-binding compiler runs in this build).
 */
public abstract class ActivityNevadaPaymentBinding extends HandWrittenBinding {

    protected ActivityNevadaPaymentBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
