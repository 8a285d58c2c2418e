/*
 * Concrete sightline_enrollment_fragment binding; it sets the root's plain tag to null after the
 * superclass lookups.
 */
package com.dalmenia.betdroid_lib.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Finds the views of layout sightline_enrollment_fragment.
 */
public class SightlineEnrollmentFragmentBindingImpl extends SightlineEnrollmentFragmentBinding {

    public SightlineEnrollmentFragmentBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
        root.setTag(null);
    }
}
