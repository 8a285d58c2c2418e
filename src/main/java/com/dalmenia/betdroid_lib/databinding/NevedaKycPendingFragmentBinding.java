/*
 * Abstract neveda_kyc_pending_fragment binding whose constructor finds the single TextView
 * kycPendingText and keeps it in a final field.
 */
package com.dalmenia.betdroid_lib.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.dalmenia.betdroid_lib.R;

/**
 * Binding of layout neveda_kyc_pending_fragment.
 */
public abstract class NevedaKycPendingFragmentBinding extends HandWrittenBinding {

    public final TextView kycPendingText;

    protected NevedaKycPendingFragmentBinding(DataBindingComponent component, View root) {
        super(component, root);
        // Null if the layout has no kyc_pending_text id.
        kycPendingText = root.findViewById(R.id.kyc_pending_text);
    }
}
