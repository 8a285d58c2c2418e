/*
 * Concrete native_login_nevada binding; after the superclass finds the login views, it clears the
 * root's plain tag.
 */
package com.dalmenia.betdroid_lib.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Finds the views of layout native_login_nevada.
 */
public class NativeLoginNevadaBindingImpl extends NativeLoginNevadaBinding {

    public NativeLoginNevadaBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
        root.setTag(null);
    }
}
