/*
 * Base binding of the change_password_activity layout: it finds the two new-password fields, their
 * two image views and the change-password button by id, once, when the binding is built.
 */
package com.dalmenia.betdroid_lib.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.dalmenia.betdroid_lib.R;

/**
 * Binding of layout change_password_activity.
 */
public abstract class ChangePasswordActivityBinding extends HandWrittenBinding {

    public final EditText edtNewPassword;
    public final EditText edtRepeatNewPassword;
    public final Button btnChangePassword;
    public final ImageView ivNewPassword;
    public final ImageView ivRepeatNewPassword;

    /**
     * Each view is looked up once, at construction; a view whose id is missing from the layout
     * leaves its field null.
     */
    protected ChangePasswordActivityBinding(DataBindingComponent component, View root) {
        super(component, root);
        edtNewPassword = root.findViewById(R.id.edt_new_password);
        edtRepeatNewPassword = root.findViewById(R.id.edt_repeat_new_password);
        btnChangePassword = root.findViewById(R.id.btn_change_password);
        ivNewPassword = root.findViewById(R.id.iv_new_password);
        ivRepeatNewPassword = root.findViewById(R.id.iv_repeat_new_password);
    }
}
