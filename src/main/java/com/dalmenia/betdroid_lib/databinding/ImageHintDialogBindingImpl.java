package com.dalmenia.betdroid_lib.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Finds the views of layout image_hint_dialog (written by hand: no data-binding compiler runs in this build).
 */
public class ImageHintDialogBindingImpl extends ImageHintDialogBinding {

    public ImageHintDialogBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
        root.setTag(null);
    }
}
