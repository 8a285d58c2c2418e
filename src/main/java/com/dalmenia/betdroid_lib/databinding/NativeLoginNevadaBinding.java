package com.dalmenia.betdroid_lib.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout native_login_nevada (written by hand: no data-binding compiler runs in this build).
 */
public abstract class NativeLoginNevadaBinding extends ViewDataBinding {

    protected NativeLoginNevadaBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
