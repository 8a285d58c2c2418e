/*
 * Base binding of the activity_new_pwd_email_expire layout. Its constructor finds, by id, the
 * logo, the header and content text, the email and password fields, the save, change-password and
 * cancel buttons, two container views and six PasswordRuleFrameView rule views, all of them once.
 * The string resource service is not looked up: it is given later through setStringResources,
 * which subclasses implement, and kept in a protected field.
 */
package com.dalmenia.betdroid_lib.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.nativeNetwork.StringResourcesService;
import com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.views.PasswordRuleFrameView;

/**
 * Binding of layout activity_new_pwd_email_expire.
 */
public abstract class ActivityNewPwdEmailExpireBinding extends HandWrittenBinding {

    public final ImageView logo;
    public final TextView headerTv;
    public final TextView contentTv;
    /**
     * The email field is an AppCompatEditText, while the password field is a plain EditText; code
     * that casts or styles them must keep these types apart.
     */
    public final AppCompatEditText edtEmail;
    public final EditText edtPassword;
    public final Button btnSave;
    public final Button btnChangePassword;
    public final Button btnCancel;
    /**
     * Typed only as View, so these two containers can be shown or hidden but give no access to
     * their children.
     */
    public final View changePwdsBtns;
    public final View emailEntry;
    /**
     * Each rule has its own view, one per rule layout id, so a new rule needs a new field and a
     * new lookup below.
     */
    public final PasswordRuleFrameView ruleNumber;
    public final PasswordRuleFrameView ruleAlphabet;
    public final PasswordRuleFrameView ruleUppercaseLowercase;
    public final PasswordRuleFrameView ruleMinMax;
    public final PasswordRuleFrameView ruleSpecial;
    public final PasswordRuleFrameView ruleEmailName;

    /**
     * Protected so that the subclass's setter can fill it. It stays null until setStringResources
     * is called.
     */
    protected StringResourcesService mStringResources;

    /**
     * Each findViewById runs once here and is not repeated, so a view added to the layout later is
     * not picked up. A missing id leaves its field null.
     */
    protected ActivityNewPwdEmailExpireBinding(DataBindingComponent component, View root) {
        super(component, root);
        logo = root.findViewById(R.id.logo);
        headerTv = root.findViewById(R.id.header_tv);
        contentTv = root.findViewById(R.id.content_tv);
        edtEmail = root.findViewById(R.id.edt_email);
        edtPassword = root.findViewById(R.id.edt_password);
        btnSave = root.findViewById(R.id.btn_save);
        btnChangePassword = root.findViewById(R.id.btn_change_password);
        btnCancel = root.findViewById(R.id.btn_cancel);
        changePwdsBtns = root.findViewById(R.id.change_pwds_btns);
        emailEntry = root.findViewById(R.id.email_entry);
        ruleNumber = root.findViewById(R.id.rule_number);
        ruleAlphabet = root.findViewById(R.id.rule_alphabet);
        ruleUppercaseLowercase = root.findViewById(R.id.rule_uppercase_lowercase);
        ruleMinMax = root.findViewById(R.id.rule_min_max);
        ruleSpecial = root.findViewById(R.id.rule_special);
        ruleEmailName = root.findViewById(R.id.rule_email_name);
    }

    public abstract void setStringResources(StringResourcesService stringResources);
}
