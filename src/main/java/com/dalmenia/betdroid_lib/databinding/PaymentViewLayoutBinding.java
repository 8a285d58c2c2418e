/*
 * Abstract payment_view_layout binding whose constructor finds the payment icon, the payment title
 * and the details icon under the root, one findViewById each.
 */
package com.dalmenia.betdroid_lib.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.dalmenia.betdroid_lib.R;

/**
 * Binding of layout payment_view_layout.
 */
public abstract class PaymentViewLayoutBinding extends HandWrittenBinding {

    public final ImageView ivPaymentIcon;
    public final TextView tvPaymentTitle;
    public final ImageView ivDetailsIcon;

    protected PaymentViewLayoutBinding(DataBindingComponent component, View root) {
        super(component, root);
        // Each field is null if the layout has no view with the looked-up id.
        ivPaymentIcon = root.findViewById(R.id.iv_payment_icon);
        tvPaymentTitle = root.findViewById(R.id.tv_payment_title);
        ivDetailsIcon = root.findViewById(R.id.iv_details_icon);
    }
}
