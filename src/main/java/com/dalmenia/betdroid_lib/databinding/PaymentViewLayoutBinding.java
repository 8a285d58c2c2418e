package com.dalmenia.betdroid_lib.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout payment_view_layout (written by hand: no data-binding compiler runs in this build).
 */
public abstract class PaymentViewLayoutBinding extends ViewDataBinding {

    protected PaymentViewLayoutBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
