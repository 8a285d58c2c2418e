/*
 * A HelpPreference whose dialog can be opened from code and whose closing is reported through a
 * plain dismiss listener. onDialogClosed calls the listener whichever button closed the dialog,
 * and the listener can be replaced or cleared (set to null) at any time.
 */
package com.dalmenia.betdroid_lib.prefs.view;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;

import com.dalmenia.betdroid_lib.ui.prefence.HelpPreference;

public class HelpDialogPreference extends HelpPreference {

    private DialogInterface.OnDismissListener mOnDismissListener;

    public HelpDialogPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public HelpDialogPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DialogInterface.OnDismissListener getOnDismissListener() {
		return mOnDismissListener;
	}
    
    @Override
    public void onDialogClosed(boolean positiveResult) {
   		// Listeners must not use the DialogInterface argument, because it is always null here. The
   		// positive/negative result is not passed on.
   		if(mOnDismissListener != null) mOnDismissListener.onDismiss(null);
    }
    
    public void performShowDialog() {
    		// A null state bundle opens a fresh dialog with no saved state restored.
    		showDialog(null);
    }
    
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
    		mOnDismissListener = listener;
    }
	
}
