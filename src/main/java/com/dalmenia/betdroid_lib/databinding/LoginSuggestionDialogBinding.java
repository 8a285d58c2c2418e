package com.dalmenia.betdroid_lib.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout login_suggestion_dialog (written by hand: no data-binding compiler runs in this build).
 */
public abstract class LoginSuggestionDialogBinding extends ViewDataBinding {

    protected LoginSuggestionDialogBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
