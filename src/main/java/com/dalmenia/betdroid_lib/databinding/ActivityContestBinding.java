/*
 * Base binding of the activity_contest layout; it keeps the fragment container view that the
 * navigation host is put in.
 */
package com.dalmenia.betdroid_lib.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

import com.dalmenia.betdroid_lib.R;

/**
 * Binding of layout activity_contest.
 */
public abstract class ActivityContestBinding extends HandWrittenBinding {

    /** The navigation host's container. */
    public final FragmentContainerView contestFragmentContainerView;

    /**
     * Looks the container up once by id; it is null if the layout has no view with that id.
     */
    protected ActivityContestBinding(DataBindingComponent component, View root) {
        super(component, root);
        contestFragmentContainerView = root.findViewById(R.id.contest_fragment_container_view);
    }
}
