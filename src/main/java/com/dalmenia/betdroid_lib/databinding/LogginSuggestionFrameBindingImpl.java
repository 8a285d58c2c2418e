/*
 * Concrete loggin_suggestion_frame binding that clears the root's plain tag and implements
 * setStringResources as a plain field store.
 */
package com.dalmenia.betdroid_lib.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.dalmenia.betdroid_lib.nativeNetwork.StringResourcesService;

/**
 * Finds the views of layout loggin_suggestion_frame.
 */
public class LogginSuggestionFrameBindingImpl extends LogginSuggestionFrameBinding {

    public LogginSuggestionFrameBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
        root.setTag(null);
    }

    @Override
    public void setStringResources(StringResourcesService stringResources) {
        // Only stores the reference; executeBindings does nothing, so no view is updated by this
        // call.
        mStringResources = stringResources;
    }
}
