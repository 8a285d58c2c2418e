/*
 * Shows one password rule as an icon-font glyph with a rule text, and checks a password against
 * that rule. setValuesForView must run first: it stores the ValidationType that supplies the
 * limits, the user details and the regular expression, and the setters, changeState(Default) and
 * validate all read it. validate picks its check by rule kind and then calls changeState, which
 * swaps the glyph and its color to show the default, passed or failed state.
 */
package com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.util.ValidationType;

import java.util.regex.Pattern;

public class PasswordRuleFrameView extends ConstraintLayout {
    private ThemesFontIconTextView iconText;
    private AppCompatTextView text;
    private View view;
    private ValidationType validationType;
    public static enum State{
        Default,Valid,NotValid;
    }

    public PasswordRuleFrameView(@NonNull Context context, String username, String userEmail) {
        super(context);
        init(context, null);
    }
    /**
     * Default restores the rule's own glyph from its ValidationType, while Valid and NotValid show
     * fixed glyphs from the icon font.
     */
    public void changeState(State state){
        int color = 0;
        String text = "";
        if(state == State.Default){
            color = getResources().getColor(R.color.PasswordRuleIconDefaultColor);
            text = validationType.getFontIcon();
        }else if(state == State.Valid){
            color = getResources().getColor(R.color.nv_transaction_sucess);
            text = "\ue625";
        }else if(state == State.NotValid){
            color = getResources().getColor(R.color.nv_transaction_error);
            text = "\ue0e0";
        }
        iconText.setText(text);
        iconText.setTextColor(color);
    }
    public void init(Context context, AttributeSet attributeSet){
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot set to true, inflate returns this view itself, so view is the whole
        // rule frame and hiding it hides the rule.
        view = inflater.inflate(R.layout.password_rules_frame, this, true);

        iconText = view.findViewById(R.id.tv_icon);
        text = view.findViewById(R.id.tv_text);

    }
    /**
     * validate compares the ValidationType with ==, so it is a shared constant and limits set here
     * apply to every frame that uses the same rule.
     */
    public void setMaximumLength(int maxLength){
        validationType.setMaxLength(maxLength);
    }
    public void setMinimumLength(int minimumLength){
        validationType.setMinLength(minimumLength);
    }
    public void setValidUserName(String username,String userEmail) {
        this.validationType.setUserName(username);
        this.validationType.setUseremail(userEmail);
    }

    /**
     * changeState(Default) then overwrites the icon text just set with the ValidationType's own
     * glyph and applies the default color.
     */
    public void setValuesForView(String icon, String ruleText, ValidationType validationType){
        iconText.setText(icon);
        text.setText(ruleText);
        this.validationType = validationType;
        changeState(State.Default);
    }
    public void setRuleVisible(boolean visible){
        this.view.setVisibility(visible ? VISIBLE : GONE);
    }

    public boolean validate(String password){
        // A hidden rule returns true without touching its icon.
        if(this.view.getVisibility() != VISIBLE) return  true;
        if(!TextUtils.isEmpty(password)){
            if(validationType == ValidationType.MinMaxlengthRule){
                // Both bounds are inclusive. With min 8 and max 20, a 7-character password fails,
                // 8 and 20 characters pass, and 21 fails.
                if(password.length() >= validationType.getMinLength() && password.length() <= validationType.getMaxLength()){
                    changeState(State.Valid);
                    return  true;
                }else{
                    changeState(State.NotValid);
                    return  false;
                }
            }else if(validationType == ValidationType.EmailNameRule){
                // Only case-insensitive equality counts: with user name "player1", "PLAYER1" fails
                // but "player12" passes.
                if(password.equalsIgnoreCase(validationType.getUserName()) || password.equalsIgnoreCase(validationType.getUseremail())){
                    changeState(State.NotValid);
                    return  false;
                }else{
                    changeState(State.Valid);
                    return true;
                }
            }else if(validationType == ValidationType.SplCharacterRule){
                // find searches anywhere in the password, so a single match marks this rule
                // failed. This is the only regex rule with the result inverted.
                boolean matched = Pattern.compile(validationType.getRegularExpression()).matcher(password).find();
                if(matched){
                    changeState(State.NotValid);
                }else {
                    changeState(State.Valid);
                }
                return !matched;
            }else {
                // For every other rule, one match anywhere counts as passing.
                boolean matched = Pattern.compile(validationType.getRegularExpression()).matcher(password).find();
                if(matched){
                    changeState(State.Valid);
                }else {
                    changeState(State.NotValid);

                }
                return matched;
            }

        }else {
            // Empty or null input resets the icon to default but still returns false.
            changeState(State.Default);
            return  false;
        }
    }

    public PasswordRuleFrameView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PasswordRuleFrameView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public PasswordRuleFrameView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }
}
