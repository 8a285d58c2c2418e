/*
 * Concrete status_info_layout binding; it clears the root's plain tag after the four lookups.
 */
package com.dalmenia.betdroid_lib.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Finds the views of layout status_info_layout.
 */
public class StatusInfoLayoutBindingImpl extends StatusInfoLayoutBinding {

    public StatusInfoLayoutBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
        root.setTag(null);
    }
}
