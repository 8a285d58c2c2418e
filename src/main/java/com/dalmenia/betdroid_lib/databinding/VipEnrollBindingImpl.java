/*
 * Concrete vip_enroll binding; clears the root's plain tag after the superclass lookups.
 */
package com.dalmenia.betdroid_lib.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Finds the views of layout vip_enroll.
 */
public class VipEnrollBindingImpl extends VipEnrollBinding {

    public VipEnrollBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
        root.setTag(null);
    }
}
