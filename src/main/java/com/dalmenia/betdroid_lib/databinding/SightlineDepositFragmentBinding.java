/*
 * Abstract sightline_deposit_fragment binding that finds the title and details TextViews and the
 * enrollment container once, in its constructor.
 */
package com.dalmenia.betdroid_lib.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.dalmenia.betdroid_lib.R;

/**
 * Binding of layout sightline_deposit_fragment.
 */
public abstract class SightlineDepositFragmentBinding extends HandWrittenBinding {

    public final TextView tvTitle;
    public final TextView tvDetails;
    public final View enrollmentContainer;

    protected SightlineDepositFragmentBinding(DataBindingComponent component, View root) {
        super(component, root);
        tvTitle = root.findViewById(R.id.tv_title);
        tvDetails = root.findViewById(R.id.tv_details);
        // Kept as a plain View, so enrollment_container may be any View type; the lookup gives
        // null if the id is absent.
        enrollmentContainer = root.findViewById(R.id.enrollment_container);
    }
}
