/*
 * Concrete location-settings binding: lets the base class find the container, then clears the root
 * view's tag.
 */
package com.dalmenia.betdroid_lib.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Finds the views of layout activity_location_settings.
 */
public class ActivityLocationSettingsBindingImpl extends ActivityLocationSettingsBinding {

    public ActivityLocationSettingsBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
        root.setTag(null);
    }
}
