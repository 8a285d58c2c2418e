/*
 * Abstract login_suggestion_dialog binding that finds only the close view and leaves storing the
 * string resources to a subclass.
 */
package com.dalmenia.betdroid_lib.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.nativeNetwork.StringResourcesService;

/**
 * Binding of layout login_suggestion_dialog.
 */
public abstract class LoginSuggestionDialogBinding extends HandWrittenBinding {

    public final View closeIv;

    /**
     * Stays null until setStringResources is called; construction does not set it.
     */
    protected StringResourcesService mStringResources;

    protected LoginSuggestionDialogBinding(DataBindingComponent component, View root) {
        super(component, root);
        closeIv = root.findViewById(R.id.close_iv);
    }

    public abstract void setStringResources(StringResourcesService stringResources);
}
