/*
 * Abstract native_login_nevada binding whose constructor finds the reset message, the user name
 * and password fields, the login button and the help text under the root, keeping each in a final
 * field.
 */
package com.dalmenia.betdroid_lib.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.dalmenia.betdroid_lib.R;

/**
 * Binding of layout native_login_nevada.
 */
public abstract class NativeLoginNevadaBinding extends HandWrittenBinding {

    public final TextView tvResetMessage;
    public final EditText edtUserName;
    /**
     * Any of the five lookups gives null when the layout has no view with that id.
     */
    public final EditText edtPassword;
    public final Button btnLogin;
    public final TextView tvLoginHelp;

    protected NativeLoginNevadaBinding(DataBindingComponent component, View root) {
        super(component, root);
        tvResetMessage = root.findViewById(R.id.tv_reset_message);
        edtUserName = root.findViewById(R.id.edt_user_name);
        edtPassword = root.findViewById(R.id.edt_password);
        btnLogin = root.findViewById(R.id.btn_login);
        tvLoginHelp = root.findViewById(R.id.tv_login_help);
    }
}
