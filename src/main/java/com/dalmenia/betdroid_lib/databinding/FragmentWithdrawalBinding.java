/*
 * Abstract fragment_withdrawal binding that looks up the title and details TextViews under the
 * root once and holds them as final fields.
 */
package com.dalmenia.betdroid_lib.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.dalmenia.betdroid_lib.R;

/**
 * Binding of layout fragment_withdrawal.
 */
public abstract class FragmentWithdrawalBinding extends HandWrittenBinding {

    public final TextView tvTitle;
    public final TextView tvDetails;

    protected FragmentWithdrawalBinding(DataBindingComponent component, View root) {
        super(component, root);
        // Either field ends up null when the layout has no view with that id.
        tvTitle = root.findViewById(R.id.tv_title);
        tvDetails = root.findViewById(R.id.tv_details);
    }
}
