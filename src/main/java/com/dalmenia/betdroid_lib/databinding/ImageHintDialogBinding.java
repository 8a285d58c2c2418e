/*
 * Abstract image_hint_dialog binding that finds the hint ImageView and the close view once, in its
 * constructor.
 */
package com.dalmenia.betdroid_lib.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.dalmenia.betdroid_lib.R;

/**
 * Binding of layout image_hint_dialog.
 */
public abstract class ImageHintDialogBinding extends HandWrittenBinding {

    public final ImageView hintImage;
    /**
     * Typed as a plain View, so the layout's view with this id may be of any View subclass.
     */
    public final View closeIv;

    protected ImageHintDialogBinding(DataBindingComponent component, View root) {
        super(component, root);
        hintImage = root.findViewById(R.id.hint_image);
        closeIv = root.findViewById(R.id.close_iv);
    }
}
