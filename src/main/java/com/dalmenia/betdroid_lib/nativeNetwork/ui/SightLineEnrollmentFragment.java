/*
 * Shows the Play+ not-enrolled screen. It inflates the binding, fills the explanatory text and the
 * join button caption from StringResourcesService, and sets the action bar title. The mode is
 * fixed to Deposit when the view is built, so the title always comes from the
 * SightlineDeposit.PageTitle string. It also registers a requestKey result listener on the parent
 * fragment manager. The host activity must be an AppCompatActivity with a support action bar.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentResultListener;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.databinding.SightlineEnrollmentFragmentBinding;
import com.dalmenia.betdroid_lib.nativeNetwork.StringResourcesService;
import com.dalmenia.betdroid_lib.nativeNetwork.model.GetDepositWithDrawInfo;
import com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.LoadingDialog;

public class SightLineEnrollmentFragment extends Fragment {

    private SightlineEnrollmentFragmentBinding binding;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    public Communicator communicator;
    private StringResourcesService stringResources;
    private LoadingDialog loadingDialog;
    private GetDepositWithDrawInfo.TransactionType transactionType;

    public SightLineEnrollmentFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment SightLineEnrollmentFragment.
     */
    public static SightLineEnrollmentFragment newInstance(String param1, String param2) {
        // The two strings travel in the arguments bundle, which survives recreation, and are read
        // back in onCreate.
        SightLineEnrollmentFragment fragment = new SightLineEnrollmentFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments both parameters stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.sightline_enrollment_fragment, container, false);
        stringResources = StringResourcesService.getInstance();
        transactionType = GetDepositWithDrawInfo.TransactionType.Deposit;
        getDataFromBundle();
        // updateUI needs both the inflated binding and stringResources, so it must stay after both
        // assignments above.
        updateUI();
        loadingDialog = new LoadingDialog(getActivity());
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(transactionType == GetDepositWithDrawInfo.TransactionType.Deposit ? stringResources.getString("SightlineDeposit.PageTitle") : "SightlineWithdrawal.PageTitle");
        getParentFragmentManager().setFragmentResultListener("requestKey", this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
            }
        });
        return binding.getRoot();
    }

    private void getDataFromBundle() {

    }

    /**
     * The same two keys are used whatever the mode, so this text never changes between deposit and
     * withdrawal.
     */
    private void updateUI() {
        binding.sightlineNotEnrolledText.setText(stringResources.getString("Sightline.NotEnrolledText"));
        binding.payplusJoinButton.setText(stringResources.getString("Sightline.EnrollButtonCaption"));
    }
}
