/*
 * Builds an alert dialog from title and message strings kept in the fragment's arguments, and
 * reports its dismissal to an optional listener. newInstance resolves both texts from a Dialogs
 * entry, so onCreateDialog only reads strings back; the listener is held in a field.
 */
package com.dalmenia.betdroid_lib.ui.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.ui.dialog.AbstractDialogFragment;
import com.dalmenia.betdroid_lib.ui.dialog.Dialogs;

/**
 * An information dialog: a title, a message and an OK button. Its dismiss listener hears every
 * way it closes.
 */
public class InfoDialogFragment extends AbstractDialogFragment {

    private static final String ARG_TITLE = "title";
    private static final String ARG_MESSAGE = "message";

    /**
     * Hears the dialog close.
     */
    public interface OnDismissInfoListener {
        void onDismiss(DialogInterface dialog);
    }

    private OnDismissInfoListener mDismissListener;

    /**
     * The texts are read from the resources here and kept in the arguments.
     */
    public static InfoDialogFragment newInstance(Resources resources, Dialogs dialog, OnDismissInfoListener listener) {
        // Because the resolved strings are stored, the dialog needs no resource lookup when it is
        // built.
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, resources.getString(dialog.getTitleId()));
        args.putString(ARG_MESSAGE, resources.getString(dialog.getMessageId()));
        InfoDialogFragment fragment = new InfoDialogFragment();
        fragment.setArguments(args);
        fragment.mDismissListener = listener;
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The OK button has no click listener of its own; AlertDialog dismisses on it, so the tap
        // ends up in onDismiss.
        return new AlertDialog.Builder(getActivity())
                .setTitle(requireArguments().getString(ARG_TITLE))
                .setMessage(requireArguments().getString(ARG_MESSAGE))
                .setPositiveButton(R.string.ok, null)
                .create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // A null listener is allowed; the base dismissal still runs first.
        if (mDismissListener != null) {
            mDismissListener.onDismiss(dialog);
        }
    }
}
