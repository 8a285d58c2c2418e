/*
 * Lists the payment methods for either depositing or withdrawing and sends the player to the next
 * screen for the method tapped. The mode is read from the deposit info in SingleInitConfig each
 * time the view is built. Each PaymentView row reports clicks to onClick, which either navigates
 * at once or first fetches account details through NetWorkService; the LoadingDialog shows until
 * the callback arrives, and the response is then handed to the next destination in a Bundle.
 * Faults from the PayPal lookup and TptcTransStatus results sent under requestKey end up in the
 * status banner, while session and authorization faults are broadcast locally. The host activity
 * must implement Communicator.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentResultListener;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.Navigation;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.databinding.PaymentOpionsFragmentBinding;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.SingleInitConfig;
import com.dalmenia.betdroid_lib.nativeNetwork.NetWorkCallBacks;
import com.dalmenia.betdroid_lib.nativeNetwork.NetWorkService;
import com.dalmenia.betdroid_lib.nativeNetwork.StringResourcesService;
import com.dalmenia.betdroid_lib.nativeNetwork.api_fault.ApiFaultException2;
import com.dalmenia.betdroid_lib.nativeNetwork.api_fault.ApiFaultReason;
import com.dalmenia.betdroid_lib.nativeNetwork.cashier.EnrollmentStatus;
import com.dalmenia.betdroid_lib.nativeNetwork.model.GetDepositWithDrawInfo;
import com.dalmenia.betdroid_lib.nativeNetwork.model.TptcTransStatus;
import com.dalmenia.betdroid_lib.nativeNetwork.response.GetVIPPreferredInfoBaseResponse;
import com.dalmenia.betdroid_lib.nativeNetwork.response.PaypalAccountInfo;
import com.dalmenia.betdroid_lib.nativeNetwork.response.SightlineDepositInfoResponse;
import com.dalmenia.betdroid_lib.nativeNetwork.response.SightlineWithdrawalInfoResponse;
import com.dalmenia.betdroid_lib.util.UiHelper;
import com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.LoadingDialog;
import com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.PaymentView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.json.JSONObject;

import retrofit2.Response;

/**
 * A {@link Fragment} subclass.
 * Use the {@link PaymentOptionsFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class PaymentOptionsFragment extends Fragment implements PaymentView.OnClickListenerOfPaymentView {
    /**
     * Deposit or withdrawal mode, set in onCreateView; the labels, the title and every routing
     * choice below depend on it.
     */
    private GetDepositWithDrawInfo.TransactionType transactionType;
    private PaymentOpionsFragmentBinding binding;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Refers to the host activity between onAttach and onDetach, and is null otherwise.
     */
    public Communicator communicator;
    private String mParam1;
    private String mParam2;
    private StringResourcesService stringResources;
    /**
     * Created anew for each view in onCreateView and shown around every network lookup below.
     */
    private LoadingDialog loadingDialog;


    public PaymentOptionsFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment PaymentOptionsFragment.
     */
    public static PaymentOptionsFragment newInstance(String param1, String param2) {
        // Arguments stored with setArguments are kept by the framework when the fragment is
        // recreated, and onCreate reads them back under the same keys.
        PaymentOptionsFragment fragment = new PaymentOptionsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments both parameters simply stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        binding = DataBindingUtil.inflate(inflater, R.layout.payment_opions_fragment, container, false);
        // The same keyed string source is handed to the layout binding and used below for the
        // labels and the title.
        stringResources = StringResourcesService.getInstance();
        binding.setStringResources(stringResources);
        binding.setDepositInfo(SingleInitConfig.getInstance().getDepositInfo());
        // The mode must be known before loadValuesFromStringResources runs, since every label
        // choice there branches on it.
        transactionType = (SingleInitConfig.instance()).getDepositInfo().getTransactionType();
        loadValuesFromStringResources();
        loadingDialog = new LoadingDialog(getActivity());
        // The status banner starts hidden and only appears once showStatusView is called.
        binding.layoutStatus.depositErrorLayout.setVisibility(View.GONE);
        // Deposit picks DepositMenu.PageTitle; any other mode, such as Withdrawal, picks
        // WithdrawalMenu.PageTitle. The host must be an AppCompatActivity with a support action
        // bar for the title to be set.
        String title = transactionType == GetDepositWithDrawInfo.TransactionType.Deposit ? stringResources.getString("DepositMenu.PageTitle") : stringResources.getString("WithdrawalMenu.PageTitle");
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(title);
        // Results posted under requestKey to the parent fragment manager reach this listener while
        // the fragment is at least started. A result without a status entry is ignored; otherwise
        // its TptcTransStatus fills the banner.
        getParentFragmentManager().setFragmentResultListener("requestKey", this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                TptcTransStatus status = (TptcTransStatus) result.getSerializable("status");

                if(status!=null){
                    showStatusView(status);
                }
            }
        });


        return binding.getRoot();
    }

    /**
     * Labels for PayPlus, VIP Preferred and PayPal switch between DepositMenu and WithdrawalMenu
     * keys, Visa and MasterCard always use the deposit keys, and PayNearMe gets an empty label
     * when withdrawing. All six rows then report clicks to this fragment; if stringResources were
     * null, neither labels nor listeners would be set and no row would react.
     */
    private void loadValuesFromStringResources() {
        if (stringResources != null) {
            binding.payPlus.setPaymentText(transactionType == GetDepositWithDrawInfo.TransactionType.Deposit ? stringResources.getString("DepositMenu.SightlineText") : stringResources.getString("WithdrawalMenu.SightlineText"));
            binding.visa.setPaymentText(stringResources.getString("DepositMenu.VisaCardText"));
            binding.mastercard.setPaymentText(stringResources.getString("DepositMenu.MasterCardText"));
            binding.vipPrefered.setPaymentText(transactionType == GetDepositWithDrawInfo.TransactionType.Deposit ? stringResources.getString("DepositMenu.VIPPrefferedText") : stringResources.getString("WithdrawalMenu.VIPPrefferedText"));
            binding.paypal.setPaymentText(transactionType == GetDepositWithDrawInfo.TransactionType.Deposit ? stringResources.getString("DepositMenu.PaypalMenuText") : stringResources.getString("WithdrawalMenu.PaypalText"));
            binding.paynearme.setPaymentText(transactionType == GetDepositWithDrawInfo.TransactionType.Deposit ? stringResources.getString("DepositMenu.PayNearMeSubtext") : "");

            binding.payPlus.setDetailsClickListener(this);
            binding.visa.setDetailsClickListener(this);
            binding.mastercard.setDetailsClickListener(this);
            binding.vipPrefered.setDetailsClickListener(this);
            binding.paypal.setDetailsClickListener(this);
            binding.paynearme.setDetailsClickListener(this);

        }
    }
    /**
     * Shows a plain dialog with the given title and text and a single ok button.
     */
    private void showErrorInfoDialog(String title, String description) {
        UiHelper.showDialog(getActivity(), title, description, null, null, "ok");
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity must implement Communicator, otherwise this cast throws a
        // ClassCastException.
        communicator = (Communicator) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference keeps the detached fragment from holding on to the activity.
        communicator = null;
    }

    /**
     * Routing depends on method and mode. When depositing, Visa, MasterCard, PayPal and PayNearMe
     * go straight to the deposit screen. When withdrawing, only PayPal does anything, by first
     * loading the PayPal account, and the other three do nothing. VIP Preferred always looks up
     * VIP enrollment, and PayPlus looks up Play+ deposit or withdrawal info according to the mode.
     * For example, tapping MasterCard in withdrawal mode leaves the screen as it is.
     */
    @Override
    public void onClick(View view, PaymentView.PaymentType paymentType) {
        // The current mode is stored on the payment type before it is put into any bundle, so the
        // next screen can read it from there.
        paymentType.setTransactionType(transactionType);

        if (paymentType == PaymentView.PaymentType.VisaCard || paymentType == PaymentView.PaymentType.MasterCard || paymentType == PaymentView.PaymentType.PayPal || paymentType == PaymentView.PaymentType.PayNearMe) {
            if (transactionType == GetDepositWithDrawInfo.TransactionType.Deposit) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("PaymentType", paymentType);
                Navigation.findNavController(view).navigate(R.id.action_paymentOptionsFrag_to_depositAndWithdrawalFrag, bundle);
            } else if (paymentType == PaymentView.PaymentType.PayPal) {
                getPaypalPlayerInfo(view);
            }

        } else if (paymentType == PaymentView.PaymentType.VIP_PREFERED) {
            getVipPreferredInfo(view, paymentType);
        } else if (paymentType == PaymentView.PaymentType.PayPlus) {
            if (transactionType == GetDepositWithDrawInfo.TransactionType.Deposit) {
                getSightlineDepositInfo(view, paymentType);
            } else {
                getSightlineWithdrawalInfo(view, paymentType);
            }
        }
    }

    /**
     * The dialog is hidden on success and failure alike; a failed call or an unsuccessful response
     * leaves the player on this screen without a message. An enrollment status equal to the name
     * of EnrollmentStatus.Unknown means the Play+ system could not answer, so an error dialog is
     * shown instead of navigating.
     */
    private void getSightlineDepositInfo(View view, PaymentView.PaymentType paymentType) {
        loadingDialog.showDialog();
        NetWorkService.getInstance(getContext()).getSightlineDepositInfo(new NetWorkCallBacks() {
            @Override
            public void onFailure(Object obj) {
                loadingDialog.hideDialog();
            }

            @Override
            public void onSuccess(Response response) {
                loadingDialog.hideDialog();
                if (response.isSuccessful()) {
                    SightlineDepositInfoResponse sightlineDepositInfoResponse = (SightlineDepositInfoResponse) response.body();
                    if (EnrollmentStatus.Unknown.name().equals(sightlineDepositInfoResponse.getSightlineInfo().getEnrollFundStatus())) {
                        UiHelper.showDialog(getContext(), "Play+", "We are having trouble contacting the Play+ system at this time. Please try again later.", null, null, "OK");
                    } else {
                        Bundle bundle = new Bundle();
                        // The next screen receives the whole response under SIGHTLINE_INFO,
                        // together with the payment type.
                        bundle.putParcelable("SIGHTLINE_INFO", sightlineDepositInfoResponse);
                        bundle.putSerializable("PaymentType", paymentType);
                        navigateToSightLine(view, bundle);
                    }
                }
            }

        });
    }

    /**
     * Only Deposit and Withdrawal have a destination; any other mode leaves navigation unchanged.
     */
    private void navigateToSightLine(View view, Bundle bundle) {
        if (transactionType == GetDepositWithDrawInfo.TransactionType.Deposit) {
            Navigation.findNavController(view).navigate(R.id.action_paymentOptionsFragment_to_sightLIneDepositAndWithdrawalFragment, bundle);

        } else if (transactionType == GetDepositWithDrawInfo.TransactionType.Withdrawal) {
            Navigation.findNavController(view).navigate(R.id.action_paymentOptionsFragment_to_sightlIneWithdrawalFragment, bundle);

        }
    }

    /**
     * Follows the same flow as the deposit lookup, but stores the withdrawal info response under
     * SIGHTLINE_INFO; navigateToSightLine still chooses the screen by the current mode.
     */
    private void getSightlineWithdrawalInfo(View view, PaymentView.PaymentType paymentType) {
        loadingDialog.showDialog();
        NetWorkService.getInstance(getContext()).sightlineWithdrawalInfo(new NetWorkCallBacks() {
            @Override
            public void onFailure(Object obj) {
                loadingDialog.hideDialog();
            }

            @Override
            public void onSuccess(Response response) {
                loadingDialog.hideDialog();
                if (response.isSuccessful()) {
                    SightlineWithdrawalInfoResponse sightlineWithdrawalInfoResponse = (SightlineWithdrawalInfoResponse) response.body();

                    if (EnrollmentStatus.Unknown.name().equals(sightlineWithdrawalInfoResponse.getSightlineInfo().getEnrollFundStatus())) {
                        UiHelper.showDialog(getContext(), "Play+", "We are having trouble contacting the Play+ system at this time. Please try again later.", null, null, "OK");
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("SIGHTLINE_INFO", sightlineWithdrawalInfoResponse);
                        bundle.putSerializable("PaymentType", paymentType);
                        navigateToSightLine(view, bundle);
                    }
                }
            }
        });
    }

    /**
     * A successful response goes into the bundle under VipPreferedInfo, and the enrollment status
     * decides the screen. A value equal to Enrolled, ignoring case (so ENROLLED also counts),
     * opens the VIP deposit and withdrawal screen, and any other value opens VIP enrollment.
     * Failures and unsuccessful responses only hide the dialog.
     */
    private void getVipPreferredInfo(View view, PaymentView.PaymentType paymentType) {
        loadingDialog.showDialog();
        NetWorkService.getInstance(getContext()).getVIPPreferredInfo(new NetWorkCallBacks() {
            @Override
            public void onFailure(Object obj) {
                loadingDialog.hideDialog();
            }

            @Override
            public void onSuccess(Response response) {
                loadingDialog.hideDialog();
                if (response.isSuccessful()) {
                    GetVIPPreferredInfoBaseResponse getVIPPreferredInfoBaseResponse = (GetVIPPreferredInfoBaseResponse) response.body();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("VipPreferedInfo", getVIPPreferredInfoBaseResponse);
                    bundle.putSerializable("PaymentType", paymentType);
                    if (getVIPPreferredInfoBaseResponse.getEnrollStatus().equalsIgnoreCase("Enrolled")) {
                        Navigation.findNavController(view).navigate(R.id.action_paymentOptionsFragment_to_vipDepositWithdrawalFragment, bundle);
                    } else {
                        Navigation.findNavController(view).navigate(R.id.action_paymentOptionsFragment_to_vipEnrollmentFragment, bundle);
                    }


                }
            }
        });

    }

    /**
     * Only reached when withdrawing with PayPal. A successful response opens the withdrawal screen
     * with the PaypalAccountInfo under PaypalPlayerInfo; an unsuccessful one is read as a fault,
     * and network failures only hide the dialog.
     */
    private void getPaypalPlayerInfo(View view) {
        loadingDialog.showDialog();
        try {
            JsonObject jsonObject = new JsonObject();
            NetWorkService.getInstance(getContext()).payPalPlayerInfo(new NetWorkCallBacks() {
                @Override
                public void onFailure(Object obj) {
                    loadingDialog.hideDialog();
                }

                @Override
                public void onSuccess(Response response) {
                    loadingDialog.hideDialog();
                    if (response.isSuccessful()) {
                        PaypalAccountInfo paypalAccountInfo = (PaypalAccountInfo) response.body();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("PaypalPlayerInfo", paypalAccountInfo);
                        Navigation.findNavController(view).navigate(R.id.action_paymentOptionsFragment_to_withdrawalFragment, bundle);
                    } else {
                        Gson gson = new Gson();
                        try {
                            // The error body can be read as a string only once, so it is parsed
                            // into a JSONObject straight away. Bodies that are not JSON or lack
                            // ExceptionType end in the catch below, and bodies naming another
                            // exception type are ignored; in both cases the player sees no
                            // message.
                            JSONObject errorJson = new JSONObject(response.errorBody().string());
                            if (errorJson.getString("ExceptionType").equalsIgnoreCase("ApiFaultException2")) {
                                ApiFaultException2 fault = gson.fromJson(errorJson.toString(), ApiFaultException2.class);
                                // NotAuthorized and InvalidPlayerSession are not shown here but
                                // broadcast through navigateToHome; any other fault reason is
                                // shown in the banner as a Fail status carrying the fault's
                                // message.
                                if (fault.getFaultReason() == ApiFaultReason.NotAuthorized) {
                                    // navigateHomeWithReason
                                    navigateToHome(ApiFaultReason.NotAuthorized);

                                } else if (fault.getFaultReason() == ApiFaultReason.InvalidPlayerSession) {
                                    navigateToHome(ApiFaultReason.InvalidPlayerSession);
                                } else {
                                    TptcTransStatus apiFault = TptcTransStatus.Fail;
                                    apiFault.setMessage(fault.getMessage());
                                    showStatusView(apiFault);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The status supplies the background, title, message and icon, and the banner is made visible,
     * replacing any status shown before.
     */
    private void showStatusView(TptcTransStatus status) {
        binding.layoutStatus.depositErrorLayout.setVisibility(View.VISIBLE);
        binding.layoutStatus.depositErrorLayout.setBackgroundResource(status.getBackgroundColor());
        binding.layoutStatus.depositErrorTitle.setText(status.getTitle());
        binding.layoutStatus.errorDescription.setText(status.getMessage());
        binding.layoutStatus.depositErrorImage.setImageResource(status.getIcon());
    }

    /**
     * Sends a local broadcast with the action NEVADA_API_FAULT_EXCEPTION_HANLDER and the fault
     * reason under ExceptionType; only receivers registered with LocalBroadcastManager in this
     * process for that action get it.
     */
    private void navigateToHome(ApiFaultReason apiFaultReason) {
        Intent intent = new Intent("NEVADA_API_FAULT_EXCEPTION_HANLDER");
        intent.putExtra("ExceptionType", apiFaultReason);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }
}
