/*
 * Abstract sightline_enrollment_fragment binding whose constructor finds the not-enrolled message
 * and the join button and keeps them final.
 */
package com.dalmenia.betdroid_lib.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.dalmenia.betdroid_lib.R;

/**
 * Binding of layout sightline_enrollment_fragment.
 */
public abstract class SightlineEnrollmentFragmentBinding extends HandWrittenBinding {

    public final TextView sightlineNotEnrolledText;
    public final Button payplusJoinButton;

    protected SightlineEnrollmentFragmentBinding(DataBindingComponent component, View root) {
        super(component, root);
        sightlineNotEnrolledText = root.findViewById(R.id.sightline_not_enrolled_text);
        // Null when the layout has no payplus_join_button id, so a click listener set on it would
        // fail.
        payplusJoinButton = root.findViewById(R.id.payplus_join_button);
    }
}
