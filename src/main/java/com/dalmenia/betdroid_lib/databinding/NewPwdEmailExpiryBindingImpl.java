/*
 * Concrete new_pwd_email_expiry binding; it sets the root's plain tag to null after the superclass
 * lookups.
 */
package com.dalmenia.betdroid_lib.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Finds the views of layout new_pwd_email_expiry.
 */
public class NewPwdEmailExpiryBindingImpl extends NewPwdEmailExpiryBinding {

    public NewPwdEmailExpiryBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
        root.setTag(null);
    }
}
