package com.dalmenia.betdroid_lib.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout new_pwd_email_expiry (written by hand: no data-binding compiler runs in this build).
 */
public abstract class NewPwdEmailExpiryBinding extends ViewDataBinding {

    protected NewPwdEmailExpiryBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
