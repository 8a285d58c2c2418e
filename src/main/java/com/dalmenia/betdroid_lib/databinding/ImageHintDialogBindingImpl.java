/*
 * Concrete image_hint_dialog binding; it clears the root's plain tag after the superclass lookups.
 */
package com.dalmenia.betdroid_lib.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Finds the views of layout image_hint_dialog.
 */
public class ImageHintDialogBindingImpl extends ImageHintDialogBinding {

    public ImageHintDialogBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
        root.setTag(null);
    }
}
