/*
 * Checks an email field on every edit and marks the result on the field itself. A valid address
 * gets a tinted success icon at the end and a green background tint. An invalid one gets an error
 * message and a red tint. After marking, each edit goes on to the caller's TextChangeWatcher.
 */
package com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.util;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.dalmenia.betdroid_lib.R;

public class EmailValidationTextWatcher implements TextWatcher {

    private AppCompatEditText editText;
    private TextChangeWatcher textChangeWatcher;
    public EmailValidationTextWatcher(
            AppCompatEditText editText,TextChangeWatcher textChangeWatcher) {
        this.editText = editText;
        this.textChangeWatcher = textChangeWatcher;
    }

    /**
     * Both branches set only the end (right) drawable, so any start, top or bottom drawables on
     * the field are cleared. The invalid branch sets again whatever end drawable the field holds
     * at that moment.
     */
    private void changeDrawable(boolean validEmail, String errorMsg){
        Drawable emailDrawable = ContextCompat.getDrawable(editText.getContext(), R.drawable.ic_baseline_person_24);
        Drawable[] drawables = editText.getCompoundDrawables();
        Drawable leftDrawable = drawables[0];
        Drawable topDrawable = drawables[1];
        Drawable rightDrawable = drawables[2];
        Drawable bottomDrawable = drawables[3];
        if (validEmail) {
            Drawable successImage = ContextCompat.getDrawable(editText.getContext(), R.drawable.success);
            DrawableCompat.setTint(DrawableCompat.wrap(successImage),ContextCompat.getColor(editText.getContext(),R.color.nv_transaction_sucess));
            editText.setCompoundDrawablesWithIntrinsicBounds(null, null, successImage, null);
            ColorStateList colorStateList = ContextCompat.getColorStateList(editText.getContext(), R.color.green);
            ViewCompat.setBackgroundTintList(editText,colorStateList);
        } else {
            editText.setError(errorMsg);
            editText.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
            ColorStateList colorStateList = ContextCompat.getColorStateList(editText.getContext(), R.color.red);
            ViewCompat.setBackgroundTintList(editText,colorStateList);
        }
    }
    /**
     * Matches the platform's EMAIL_ADDRESS pattern against the whole string. An empty field does
     * not match, so clearing the text shows the error.
     */
    public static boolean isValidEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Check if the entered email address is valid
        boolean isValid = isValidEmail(s.toString());

        // Change the end drawable and tint based on validity
        changeDrawable(isValid, "Invalid email address");

        // textChangeWatcher is not checked for null, so the constructor must be given one.
        textChangeWatcher.afterTextChanged(s);
    }

    public static interface TextChangeWatcher{
        void afterTextChanged(Editable s);
    }
}
