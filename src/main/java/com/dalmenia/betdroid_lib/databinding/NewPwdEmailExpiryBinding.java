/*
 * Abstract new_pwd_email_expiry binding that finds the header and content TextViews once, in its
 * constructor.
 */
package com.dalmenia.betdroid_lib.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.dalmenia.betdroid_lib.R;

/**
 * Binding of layout new_pwd_email_expiry.
 */
public abstract class NewPwdEmailExpiryBinding extends HandWrittenBinding {

    public final TextView headerTv;
    public final TextView contentTv;

    protected NewPwdEmailExpiryBinding(DataBindingComponent component, View root) {
        super(component, root);
        // The two lookups are independent; either one yields null if its id is missing from the
        // layout.
        headerTv = root.findViewById(R.id.header_tv);
        contentTv = root.findViewById(R.id.content_tv);
    }
}
