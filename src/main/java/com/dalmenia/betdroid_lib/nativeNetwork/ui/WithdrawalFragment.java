/*
 * Builds the PayPal withdrawal screen. It inflates fragment_withdrawal and fills the
 * payment_paypal_withdrawal sentence with the e-mail from the PaypalAccountInfo argument.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.databinding.FragmentWithdrawalBinding;
import com.dalmenia.betdroid_lib.nativeNetwork.response.PaypalAccountInfo;
import com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.PaymentView;

/**
 * PayPal withdrawal: shows the PayPal account of its "PaypalPlayerInfo" argument.
 */
public class WithdrawalFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentWithdrawalBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_withdrawal, container, false);
        // The caller must put a PaypalAccountInfo under "PaypalPlayerInfo", because its e-mail is
        // read unconditionally two lines down.
        PaypalAccountInfo paypalAccountInfo = requireArguments().getParcelable("PaypalPlayerInfo");
        // The title always comes from the PayPal payment type, since no payment type is read from
        // the arguments.
        binding.tvTitle.setText(PaymentView.PaymentType.PayPal.getTitle());
        binding.tvDetails.setText(getString(R.string.payment_paypal_withdrawal, paypalAccountInfo.getEmail()));
        return binding.getRoot();
    }
}
