/*
 * Shows a progress indicator in a Dialog, with an optional title line. Each showDialog call builds
 * a new Dialog and stores it, and hideDialog dismisses the one stored last. A title set through
 * the constructor or setTitle takes effect at the next showDialog.
 */
package com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.R;

public class LoadingDialog {

    private Activity activity;
    private Dialog dialog;
    private ProgressBar progressBar;
    private TextView titleTv;
    private String titleMsg;

    public LoadingDialog(Activity activity) {
        this.activity = activity;
    }

    public LoadingDialog(Activity activity, String titleMsg) {
        this.activity = activity;
        this.titleMsg = titleMsg;
    }

    /**
     * Does nothing if showDialog has never been called.
     */
    public void hideDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void setTitle(String title) {
        // Changes only the stored text; a dialog that is already showing keeps its old title.
        this.titleMsg = title;
    }

    public void showDialog() {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        // The dialog that is shown is built here with Theme_Black. The flags set below on it let
        // the user dismiss it with back or by touching outside.
        dialog = new Dialog(activity, android.R.style.Theme_Black);
        LayoutInflater factory = LayoutInflater.from(activity);
        View dialogView = factory.inflate(R.layout.loading_view, null);
        progressBar = dialogView.findViewById(R.id.progressBar1);
        titleTv = dialogView.findViewById(R.id.tv_title);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        // A null or empty title hides the title view with INVISIBLE, so it still takes up its
        // space in the layout.
        if (!TextUtils.isEmpty(titleMsg)) {
            titleTv.setVisibility(View.VISIBLE);
            titleTv.setText(titleMsg);
        } else {
            titleTv.setVisibility(View.INVISIBLE);
        }

        // A transparent window background leaves only the loading_view content visible over the
        // screen.
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        dialog.setContentView(dialogView);
        dialog.show();
    }
}
