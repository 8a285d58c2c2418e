/*
 * Builds the Play+ withdrawal screen from the SightlineWithdrawalInfoResponse under
 * "SIGHTLINE_INFO" and the PaymentType under "PaymentType". For an Enrolled player,
 * payment_playplus_withdrawal gets four values in order: balance, first part of the balance-as-of
 * pair, minimum amount and maximum amount. Any other status adds SightLineEnrollmentFragment as a
 * child and leaves the details text as laid out. Both arguments are required, as in the deposit
 * screen.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.databinding.SightlineWithdrawalFragmentBinding;
import com.dalmenia.betdroid_lib.nativeNetwork.cashier.EnrollmentStatus;
import com.dalmenia.betdroid_lib.nativeNetwork.model.SightlineInfo;
import com.dalmenia.betdroid_lib.nativeNetwork.model.WithdrawalInfo;
import com.dalmenia.betdroid_lib.nativeNetwork.response.SightlineWithdrawalInfoResponse;
import com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.PaymentView;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Play+ withdrawal: shows the Play+ balance of its "SIGHTLINE_INFO" argument, how old it is, and
 * the amounts a withdrawal may take, or, for a player not enrolled in Play+, the enrolment screen.
 */
public class SightlineWithdrawalFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SightlineWithdrawalFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.sightline_withdrawal_fragment, container, false);
        SightlineWithdrawalInfoResponse response = requireArguments().getParcelable("SIGHTLINE_INFO");
        PaymentView.PaymentType paymentType = (PaymentView.PaymentType) requireArguments().getSerializable("PaymentType");
        SightlineInfo sightlineInfo = response.getSightlineInfo();
        // withdrawalInfo is dereferenced only on the Enrolled branch, so a null there matters only
        // for enrolled players.
        WithdrawalInfo withdrawalInfo = response.getWithdrawalInfo();
        // One US-locale currency formatter serves all three amounts, so they share the dollar sign
        // and two decimals: a minimum of 20 and a maximum of 500 show as "$20.00" and "$500.00".
        NumberFormat money = NumberFormat.getCurrencyInstance(Locale.US);
        binding.tvTitle.setText(paymentType.getTitle());
        if (sightlineInfo.getStatus() == EnrollmentStatus.Enrolled) {
            // Argument order must match the placeholders of payment_playplus_withdrawal: balance,
            // as-of text, minimum, maximum.
            binding.tvDetails.setText(getString(R.string.payment_playplus_withdrawal, money.format(sightlineInfo.getBalance()),
                    sightlineInfo.getBalanceAsOfDisplayString().first, money.format(withdrawalInfo.getMinAmount()),
                    money.format(withdrawalInfo.getMaxAmount())));
        } else if (savedInstanceState == null) {
            // Added only when savedInstanceState is null, so after re-creation the restored child
            // is kept rather than a second one added to enrollment_container.
            getChildFragmentManager().beginTransaction()
                    .add(R.id.enrollment_container, new SightLineEnrollmentFragment())
                    .commit();
        }
        return binding.getRoot();
    }
}
