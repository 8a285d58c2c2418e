package com.dalmenia.betdroid_lib.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout image_hint_dialog (written by hand: no data-binding compiler runs in this build).
 */
public abstract class ImageHintDialogBinding extends ViewDataBinding {

    protected ImageHintDialogBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
