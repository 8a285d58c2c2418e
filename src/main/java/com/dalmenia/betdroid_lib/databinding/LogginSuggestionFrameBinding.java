package com.dalmenia.betdroid_lib.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout loggin_suggestion_frame (written by hand: no data-binding compiler runs in this build).
 */
public abstract class LogginSuggestionFrameBinding extends ViewDataBinding {

    protected LogginSuggestionFrameBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
