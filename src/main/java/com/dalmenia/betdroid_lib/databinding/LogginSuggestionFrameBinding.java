/*
 * Abstract loggin_suggestion_frame binding: the constructor finds the content text and count
 * views, and a subclass implements setStringResources to keep a StringResourcesService in
 * mStringResources.
 */
package com.dalmenia.betdroid_lib.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.nativeNetwork.StringResourcesService;

/**
 * Binding of layout loggin_suggestion_frame.
 */
public abstract class LogginSuggestionFrameBinding extends HandWrittenBinding {

    public final TextView contentText;
    public final TextView contentCount;

    /**
     * Null until setStringResources is called, since the constructor never sets it.
     */
    protected StringResourcesService mStringResources;

    protected LogginSuggestionFrameBinding(DataBindingComponent component, View root) {
        super(component, root);
        contentText = root.findViewById(R.id.content_text);
        contentCount = root.findViewById(R.id.content_count);
    }

    public abstract void setStringResources(StringResourcesService stringResources);
}
