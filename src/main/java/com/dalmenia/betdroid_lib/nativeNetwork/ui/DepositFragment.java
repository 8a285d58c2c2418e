/*
 * Inflates the deposit layout. When its arguments hold a PaymentView.PaymentType under
 * "PaymentType", it sets the title and the "deposit with" text from that type's title. Without
 * arguments, or without that key, both texts keep their layout defaults.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.databinding.FragmentDepositBinding;
import com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.PaymentView;

/**
 * Deposit by card, PayPal or PayNearMe: shows the payment method of its "PaymentType" argument
 * (none when the host swaps it in without arguments).
 */
public class DepositFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentDepositBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_deposit, container, false);
        // getArguments may return null here, unlike the Play+ fragments, which use
        // requireArguments. A missing key also yields null, and in either case both texts stay as
        // laid out.
        PaymentView.PaymentType paymentType = getArguments() == null ? null
                : (PaymentView.PaymentType) getArguments().getSerializable("PaymentType");
        if (paymentType != null) {
            binding.tvTitle.setText(paymentType.getTitle());
            // payment_deposit_with is a format string; the type's title fills its placeholder.
            binding.tvDetails.setText(getString(R.string.payment_deposit_with, paymentType.getTitle()));
        }
        // false was passed to inflate, so the view is returned for the fragment manager to attach
        // instead of being added to container here.
        return binding.getRoot();
    }
}
