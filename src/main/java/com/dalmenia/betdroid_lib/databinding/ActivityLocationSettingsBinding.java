package com.dalmenia.betdroid_lib.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_location_settings (written by hand: no data-binding compiler runs in this build).
 */
public abstract class ActivityLocationSettingsBinding extends ViewDataBinding {

    protected ActivityLocationSettingsBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
