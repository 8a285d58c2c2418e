/*
 * Builds the verification prompt from optional arguments and reports to an optional KycCallback.
 * onCreateDialog always offers "later" and adds "verify" only when a URL is given. onDismiss
 * reports every closing.
 */
package com.dalmenia.betdroid_lib.ui.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.dalmenia.betdroid_lib.R;

/**
 * Asks the user to verify their identity (know your customer). The arguments may give the
 * message ("kyc_message") and the verification page ("kyc_url"), which "verify" opens.
 */
public class KYCDialog extends DialogFragment {

    public interface KycCallback {
        void onVerificationStarted();

        void onVerificationEnded();

        void onDismissed();
    }

    private KycCallback mCallback;

    public void setCallback(KycCallback callback) {
        mCallback = callback;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without arguments an empty bundle is used, so the default message applies and no verify
        // button appears.
        Bundle arguments = getArguments() != null ? getArguments() : new Bundle();
        String url = arguments.getString("kyc_url");
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle(R.string.kyc_title)
                .setMessage(arguments.getString("kyc_message", getString(R.string.kyc_message)))
                .setNegativeButton(R.string.kyc_later, null);
        // With no kyc_url the dialog has only the negative button, which just closes it.
        if (url != null) {
            // The callback hears onVerificationStarted before the page is opened with a view
            // intent for the URL.
            builder.setPositiveButton(R.string.kyc_verify, (dialog, which) -> {
                if (mCallback != null) {
                    mCallback.onVerificationStarted();
                }
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            });
        }
        return builder.create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Also runs after a verify tap, since that button closes the dialog too.
        if (mCallback != null) {
            mCallback.onDismissed();
        }
    }
}
