/*
 * Builds an AlertDialog from a custom layout whose title, message, two buttons and close icon are
 * each shown only when configured. Instances are normally filled by the nested Builder, whose
 * build copies its fields into a new EpcotAlertDialog. create then inflates the layout, wires the
 * click handlers and returns the dialog. show creates and shows a fresh dialog on each call.
 */
package com.dalmenia.betdroid_lib.util;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.dalmenia.betdroid_lib.R;

public class EpcotAlertDialog {

    private String title;
    private String message;
    private String negativeButton;
    private String positiveButton;
    private boolean showCancelIcon;
    private Context mContext;
    private DialogButtonClickListener mDialogButtonClickListener;

    /**
     * A dialog made through this constructor alone has every field null or false, so create hides
     * all text, both buttons and the close icon.
     */
    public EpcotAlertDialog(Context context) {
        this.mContext = context;
    }

    public AlertDialog create() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_epcot_common, null);
        AppCompatTextView titleView = v.findViewById(R.id.dialog_title_tv);
        AppCompatTextView messageView = v.findViewById(R.id.dialog_desc_tv);
        AppCompatButton negativeButtonView = v.findViewById(R.id.cancel_button);
        AppCompatButton positiveButtonView = v.findViewById(R.id.positive_button);
        AppCompatImageView cancelIconView = v.findViewById(R.id.dialog_cancel_iv);
        RelativeLayout dialogHeaderLayout = v.findViewById(R.id.dialog_header_layout);
        // A null title hides both the title text and its header layout, while an empty string
        // keeps both visible.
        titleView.setVisibility(title != null ? View.VISIBLE : View.GONE);
        titleView.setText(title == null ? "" : title);
        dialogHeaderLayout.setVisibility(title != null ? View.VISIBLE : View.GONE);
        messageView.setVisibility(message != null ? View.VISIBLE : View.GONE);
        messageView.setText(message == null ? "" : message);
        cancelIconView.setVisibility(showCancelIcon ? View.VISIBLE : View.GONE);
        negativeButtonView.setVisibility(negativeButton != null ? View.VISIBLE : View.GONE);
        negativeButtonView.setText(negativeButton == null ? "" : negativeButton);
        positiveButtonView.setVisibility(positiveButton != null ? View.VISIBLE : View.GONE);
        positiveButtonView.setText(positiveButton == null ? "" : positiveButton);
        builder.setView(v);
        AlertDialog alertDialog = builder.create();
        // Neither back nor an outside touch closes the dialog; only the buttons and the close icon
        // do.
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        // Sets top gravity with a vertical offset of 400 pixels by changing the window's
        // attributes object in place.
        WindowManager.LayoutParams wlp = alertDialog.getWindow().getAttributes();
        wlp.gravity = Gravity.TOP;
        wlp.x = 0;
        wlp.y = 400;

        // Each button dismisses the dialog first and then calls the listener, if one was set.
        negativeButtonView.setOnClickListener(view -> {
            alertDialog.dismiss();
            if(mDialogButtonClickListener != null)
                mDialogButtonClickListener.onNegativeButtonClick();
        });

        positiveButtonView.setOnClickListener(view -> {
            alertDialog.dismiss();
            if(mDialogButtonClickListener != null)
                mDialogButtonClickListener.onPositiveButtonClick();
        });

        // The close icon only dismisses the dialog and notifies no listener.
        cancelIconView.setOnClickListener(view -> alertDialog.dismiss());

        return alertDialog;
    }

    public void show() {
        // Each call inflates a new view and dialog, so calling show twice shows two dialogs.
        AlertDialog alertDialog = create();
        alertDialog.show();
    }

    /**
     * Collects the options; each setter returns the same Builder for chaining, and any option left
     * unset stays null or false.
     */
    public static class Builder {
        private String title;
        private String message;
        private String negativeButton;
        private String positiveButton;
        private boolean showCancelIcon;
        private Context mContext;
        private DialogButtonClickListener mDialogButtonClickListener;

        public Builder(Context context) {
            this.mContext = context;
        }

        /**
         * Can be called more than once; each result is a separate dialog with the same texts and
         * the same listener.
         */
        public EpcotAlertDialog build() {
            EpcotAlertDialog epcotAlertDialog = new EpcotAlertDialog(mContext);
            epcotAlertDialog.title = title;
            epcotAlertDialog.message = message;
            epcotAlertDialog.negativeButton = negativeButton;
            epcotAlertDialog.positiveButton = positiveButton;
            epcotAlertDialog.showCancelIcon = showCancelIcon;
            epcotAlertDialog.mDialogButtonClickListener = mDialogButtonClickListener;
            return epcotAlertDialog;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder message(String message) {
            this.message = message;
            return this;
        }

        public Builder negativeButton(String negativeButton) {
            this.negativeButton = negativeButton;
            return this;
        }

        public Builder positiveButton(String positiveButton) {
            this.positiveButton = positiveButton;
            return this;
        }

        public Builder showCancelIcon(boolean showCancelIcon) {
            this.showCancelIcon = showCancelIcon;
            return this;
        }

        public Builder setListener(DialogButtonClickListener dialogButtonClickListener) {
            this.mDialogButtonClickListener = dialogButtonClickListener;
            return this;
        }
    }
}
