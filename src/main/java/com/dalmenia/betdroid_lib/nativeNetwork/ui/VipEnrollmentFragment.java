/*
 * Builds the VIP Preferred enrolment screen from two fragment arguments. The payment type supplies
 * the title and the transaction kind. The preferred-info response supplies the enrolment status,
 * and the result is written into the vip_enroll layout.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.databinding.VipEnrollBinding;
import com.dalmenia.betdroid_lib.nativeNetwork.model.GetDepositWithDrawInfo;
import com.dalmenia.betdroid_lib.nativeNetwork.response.GetVIPPreferredInfoBaseResponse;
import com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.PaymentView;

import java.util.Locale;

/**
 * VIP Preferred enrolment for a player not enrolled yet: shows the enrolment status of its
 * "VipPreferedInfo" argument and the transaction of its "PaymentType" argument.
 */
public class VipEnrollmentFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        VipEnrollBinding binding = DataBindingUtil.inflate(inflater, R.layout.vip_enroll, container, false);
        // The caller must put both "VipPreferedInfo" and "PaymentType" in the arguments, because
        // both values are used below without a null check.
        GetVIPPreferredInfoBaseResponse vipPreferedInfo = requireArguments().getParcelable("VipPreferedInfo");
        PaymentView.PaymentType paymentType = (PaymentView.PaymentType) requireArguments().getSerializable("PaymentType");
        GetDepositWithDrawInfo.TransactionType transactionType = paymentType.getTransactionType();
        binding.tvTitle.setText(paymentType.getTitle());
        // The enum name is lower-cased with Locale.US so the sentence reads the same in every
        // device locale. For example, a constant named WITHDRAWAL would show as "withdrawal", even
        // on a Turkish locale where default lower-casing changes the letter I.
        binding.tvDetails.setText(getString(R.string.payment_vip_enroll, transactionType.name().toLowerCase(Locale.US),
                vipPreferedInfo.getEnrollStatus()));
        return binding.getRoot();
    }
}
