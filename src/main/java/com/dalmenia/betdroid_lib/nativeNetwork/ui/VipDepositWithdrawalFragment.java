/*
 * Shows a VIP Preferred deposit or withdrawal. The title comes from the PaymentType argument. The
 * details text is built from that type's TransactionType and the enrolment status in the
 * "VipPreferedInfo" argument. The status is not checked here; whatever string the response holds
 * is shown, and both arguments must be present.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.databinding.FragmentVipDepositWithdrawalBinding;
import com.dalmenia.betdroid_lib.nativeNetwork.model.GetDepositWithDrawInfo;
import com.dalmenia.betdroid_lib.nativeNetwork.response.GetVIPPreferredInfoBaseResponse;
import com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.PaymentView;

/**
 * VIP Preferred deposit or withdrawal for an enrolled player: shows the enrolment status of its
 * "VipPreferedInfo" argument and the transaction of its "PaymentType" argument.
 */
public class VipDepositWithdrawalFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentVipDepositWithdrawalBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_vip_deposit_withdrawal, container, false);
        GetVIPPreferredInfoBaseResponse vipPreferedInfo = requireArguments().getParcelable("VipPreferedInfo");
        PaymentView.PaymentType paymentType = (PaymentView.PaymentType) requireArguments().getSerializable("PaymentType");
        // The PaymentType decides whether this is a deposit or a withdrawal;
        // GetDepositWithDrawInfo.TransactionType has only the constants Deposit and Withdrawal.
        GetDepositWithDrawInfo.TransactionType transactionType = paymentType.getTransactionType();
        binding.tvTitle.setText(paymentType.getTitle());
        // name() gives the enum constant's identifier, so the text shows "Deposit" or "Withdrawal"
        // as spelled in code, not a localized string. The enrolment status string fills the second
        // placeholder, and a null transaction type would throw NullPointerException here.
        binding.tvDetails.setText(getString(R.string.payment_vip_enrolled, transactionType.name(), vipPreferedInfo.getEnrollStatus()));
        return binding.getRoot();
    }
}
