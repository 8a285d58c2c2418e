/*
 * Concrete binding made over an inflated change_password_activity root; once the superclass
 * constructor has run, it clears the root view's plain tag.
 */
package com.dalmenia.betdroid_lib.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Finds the views of layout change_password_activity.
 */
public class ChangePasswordActivityBindingImpl extends ChangePasswordActivityBinding {

    public ChangePasswordActivityBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
        root.setTag(null);
    }
}
