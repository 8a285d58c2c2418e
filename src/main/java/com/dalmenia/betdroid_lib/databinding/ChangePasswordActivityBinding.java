package com.dalmenia.betdroid_lib.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout change_password_activity (written by hand: no data-binding compiler runs in this build).
 */
public abstract class ChangePasswordActivityBinding extends ViewDataBinding {

    protected ChangePasswordActivityBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
