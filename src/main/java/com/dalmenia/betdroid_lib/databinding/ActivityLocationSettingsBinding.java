/*
 * Base binding of the activity_location_settings layout; it keeps the fragment container view the
 * navigation host uses.
 */
package com.dalmenia.betdroid_lib.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

import com.dalmenia.betdroid_lib.R;

/**
 * Binding of layout activity_location_settings.
 */
public abstract class ActivityLocationSettingsBinding extends HandWrittenBinding {

    /** The navigation host's container. */
    public final FragmentContainerView locationFragmentContainerView;

    /**
     * Looks the container up once, at construction; findViewById gives null when the layout lacks
     * that id.
     */
    protected ActivityLocationSettingsBinding(DataBindingComponent component, View root) {
        super(component, root);
        locationFragmentContainerView = root.findViewById(R.id.location_fragment_container_view);
    }
}
