/*
 * Abstract status_info_layout binding that finds the error container, its title and description
 * texts and its image; PaymentOpionsFragmentBinding holds one as layoutStatus, made by
 * DataBindingUtil.bind on the included view.
 */
package com.dalmenia.betdroid_lib.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.dalmenia.betdroid_lib.R;

/**
 * Binding of layout status_info_layout.
 */
public abstract class StatusInfoLayoutBinding extends HandWrittenBinding {

    /**
     * A plain View, so the container may be any layout type; each of the four lookups yields null
     * for a missing id.
     */
    public final View depositErrorLayout;
    public final TextView depositErrorTitle;
    public final TextView errorDescription;
    public final ImageView depositErrorImage;

    protected StatusInfoLayoutBinding(DataBindingComponent component, View root) {
        super(component, root);
        depositErrorLayout = root.findViewById(R.id.deposit_error_layout);
        depositErrorTitle = root.findViewById(R.id.deposit_error_title);
        errorDescription = root.findViewById(R.id.error_description);
        depositErrorImage = root.findViewById(R.id.deposit_error_image);
    }
}
