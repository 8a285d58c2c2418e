/*
 * Builds the Play+ deposit screen from two required arguments: the SightlineDepositInfoResponse
 * under "SIGHTLINE_INFO" and the PaymentType under "PaymentType". The title always comes from the
 * payment type. An Enrolled status fills the details text with the US-dollar balance and the first
 * part of the balance-as-of pair. Any other status adds SightLineEnrollmentFragment into
 * enrollment_container as a child.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.databinding.SightlineDepositFragmentBinding;
import com.dalmenia.betdroid_lib.nativeNetwork.cashier.EnrollmentStatus;
import com.dalmenia.betdroid_lib.nativeNetwork.model.SightlineInfo;
import com.dalmenia.betdroid_lib.nativeNetwork.response.SightlineDepositInfoResponse;
import com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.PaymentView;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Play+ deposit: shows the Play+ balance of its "SIGHTLINE_INFO" argument and how old it is, or,
 * for a player not enrolled in Play+, the enrolment screen.
 */
public class SightlineDepositFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SightlineDepositFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.sightline_deposit_fragment, container, false);
        // requireArguments throws IllegalStateException when no arguments were set. A missing key
        // returns null, and the later calls on response or paymentType then throw
        // NullPointerException.
        SightlineDepositInfoResponse response = requireArguments().getParcelable("SIGHTLINE_INFO");
        PaymentView.PaymentType paymentType = (PaymentView.PaymentType) requireArguments().getSerializable("PaymentType");
        SightlineInfo sightlineInfo = response.getSightlineInfo();
        binding.tvTitle.setText(paymentType.getTitle());
        if (sightlineInfo.getStatus() == EnrollmentStatus.Enrolled) {
            // The currency format uses Locale.US whatever the device locale, so a balance of
            // 1234.5 shows as "$1,234.50". Only the first element of the Pair from
            // getBalanceAsOfDisplayString is shown.
            binding.tvDetails.setText(getString(R.string.payment_playplus_balance,
                    NumberFormat.getCurrencyInstance(Locale.US).format(sightlineInfo.getBalance()),
                    sightlineInfo.getBalanceAsOfDisplayString().first));
        } else if (savedInstanceState == null) {
            // Added only when savedInstanceState is null. After re-creation the child fragment
            // manager restores the child itself, and adding it again would stack a second copy in
            // the container.
            getChildFragmentManager().beginTransaction()
                    .add(R.id.enrollment_container, new SightLineEnrollmentFragment())
                    .commit();
        }
        return binding.getRoot();
    }
}
