/*
 * Shows one login suggestion entry as a content text and a count, inflated through data binding
 * and bound to the shared StringResourcesService. Both texts can come from XML attributes when the
 * view is inflated. The content text can be replaced later through the static setContentText.
 */
package com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.databinding.LogginSuggestionFrameBinding;
import com.dalmenia.betdroid_lib.nativeNetwork.StringResourcesService;

public class LoginSuggestionFrameView extends ConstraintLayout {
    private LogginSuggestionFrameBinding binding;
    /**
     * Sets the given string as the content text.
     */
    public static void setContentText(LoginSuggestionFrameView view,String text){
        // The view's constructor must have run first, since binding is created in init.
        view.binding.contentText.setText(text);
    }

    public LoginSuggestionFrameView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attributeSet){
        binding = DataBindingUtil.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                ,R.layout.loggin_suggestion_frame,this,true);
        StringResourcesService stringResourcesService = StringResourcesService.getInstance();
        binding.setStringResources(stringResourcesService);
        if(attributeSet != null){
           @SuppressLint("Recycle") TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.suggestion_frame);
           try {
               // getNonResourceString returns null when an attribute is missing or given as a
               // resource reference, so only literal strings written in XML appear. A null leaves
               // the TextView empty.
               String title = typedArray.getNonResourceString(R.styleable.suggestion_frame_suggestion_text);
               String count = typedArray.getNonResourceString(R.styleable.suggestion_frame_suggestion_count);
               binding.contentText.setText(title);
               binding.contentCount.setText(count);
           }finally {
               // Recycled in finally so the array is returned even if a read throws.
               typedArray.recycle();
           }
        }
    }

    public LoginSuggestionFrameView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public LoginSuggestionFrameView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }
}
