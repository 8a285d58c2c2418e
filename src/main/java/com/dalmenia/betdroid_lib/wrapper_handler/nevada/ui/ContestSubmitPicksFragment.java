/*
 * Shows the confirmation screen after picks are submitted. onViewCreated reads the contest name,
 * entry sequence, leg and submit response from the arguments, then initializeUI fills the header
 * and labels and lists the wager details through ContestSubmitPicksAdapter. getDataFromBundle must
 * run before initializeUI, because the UI reads the fields it sets. Both the OK button and the
 * system back button lead to the my-entries screen through handleNavigation.
 */
package com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.nativeNetwork.model.ContestSubmitSportsBetRes;
import com.dalmenia.betdroid_lib.nativeNetwork.model.Leg;

public class ContestSubmitPicksFragment extends Fragment {

    private String contestName;
    private long entrySeq;
    private Leg leg;
    private ContestSubmitSportsBetRes contestSubmitSportsBetRes = null;
    private LoadingDialog loadingDialog;

    public ContestSubmitPicksFragment() {
        // Required empty public constructor
    }

    /**
     * Each key is optional. A missing key leaves its field at the default: null contest name,
     * entry sequence 0, null leg, or null response.
     */
    private void getDataFromBundle() {
        if (getArguments() != null) {
            if (getArguments().containsKey("CONTEST_NAME"))
                contestName = getArguments().getString("CONTEST_NAME");
            if (getArguments().containsKey("ENTRY_SEQ"))
                entrySeq = getArguments().getLong("ENTRY_SEQ");
            if (getArguments().containsKey("CONTEST_LEG"))
                leg = getArguments().getParcelable("CONTEST_LEG");
            if (getArguments().containsKey("SUBMIT_RESPONSE")) {
                contestSubmitSportsBetRes = getArguments().getParcelable("SUBMIT_RESPONSE");
            }


        }
    }

    private void handleNavigation(View view) {

        // setPopUpTo with inclusive true pops the back stack up to and including the existing
        // my-entries destination. Navigation then opens a fresh my-entries screen, and pressing
        // back from it does not return here.
        NavOptions navOptions = new NavOptions.Builder()
                .setPopUpTo(R.id.contestMyEntriesFragment, true)
                .build();

        Navigation.findNavController(view).navigate(R.id.action_contestSubmitPicksFragment_to_contestMyEntriesFragment, null, navOptions);

    }

    private void initializeUI(View view) {

        View headerView = view.findViewById(R.id.contest_submitted_picks_header);
        // The header is made visible only on this screen; its date and ETSN lines are filled
        // below.
        headerView.setVisibility(View.VISIBLE);

        TextView tvSubmittedStatus = headerView.findViewById(R.id.contest_submitted_picks_success);
        TextView tvSubmittedDate = headerView.findViewById(R.id.contest_submitted_picks_date);
        TextView tvSubmittedTicketNo = headerView.findViewById(R.id.contest_submitted_picks_ticket_no);

        // Without a submit response, the date and ETSN views keep whatever text the layout gives
        // them.
        if (contestSubmitSportsBetRes != null) {
            tvSubmittedDate.setText("Submitted " + DateUtil.getFormattedSubmitString(contestSubmitSportsBetRes.getSoldDt()));
            tvSubmittedTicketNo.setText("Ticket No. " + contestSubmitSportsBetRes.getETSN());
        }

        TextView tvContestTitle = view.findViewById(R.id.contest_confirm_picks_contest_title);
        tvContestTitle.setText("Contest");
        TextView tvContestValue = view.findViewById(R.id.contest_confirm_picks_contest_value);
        // An empty or missing contest name leaves the value view with its layout text.
        if (!TextUtils.isEmpty(contestName))
            tvContestValue.setText(contestName);

        TextView tvEntryTitle = view.findViewById(R.id.contest_confirm_picks_entry_title);
        tvEntryTitle.setText("Entry");
        TextView tvEntryValue = view.findViewById(R.id.contest_confirm_picks_entry_value);
        // With no "ENTRY_SEQ" argument this shows "Entry #0".
        tvEntryValue.setText("Entry #" + entrySeq);

        TextView tvLegTitle = view.findViewById(R.id.contest_confirm_picks_leg_title);
        tvLegTitle.setText("Leg");
        TextView tvLegValue = view.findViewById(R.id.contest_confirm_picks_leg_value);
        // Without a leg, the leg value view keeps its layout text.
        if (leg != null)
            tvLegValue.setText(leg.getLegDesc());

        TextView tvPicksTitle = view.findViewById(R.id.contest_confirm_picks_picks_title);
        tvPicksTitle.setText("Picks");

        Button submitPicksButton = view.findViewById(R.id.contest_submit_OK_button);
        submitPicksButton.setText("OK");
        submitPicksButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleNavigation(v);
            }
        });

        // Each link in the chain is checked, so a response without a wager or without details
        // leaves the list with no adapter and no rows.
        if (contestSubmitSportsBetRes != null && contestSubmitSportsBetRes.getWager() != null && contestSubmitSportsBetRes.getWager().getDetails() != null) {
            RecyclerView recyclerView = view.findViewById(R.id.contest_confirm_picks_recyclerView);
            ContestSubmitPicksAdapter adapter = new ContestSubmitPicksAdapter(getActivity(), contestSubmitSportsBetRes.getWager().getDetails());
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(adapter);
        }
    }


    /**
     * Returns a fragment whose arguments Bundle is empty; neither parameter is stored, so every
     * field keeps its default.
     */
    public static ContestSubmitPicksFragment newInstance(String param1, String param2) {
        ContestSubmitPicksFragment fragment = new ContestSubmitPicksFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_contest_confirm_picks, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getString(R.string.submit_picks));

        loadingDialog = new LoadingDialog(getActivity());
        getDataFromBundle();
        initializeUI(view);
        // The callback is tied to the view's lifecycle, so it is removed when the view is
        // destroyed. Because it is created enabled, it intercepts back and sends it through the
        // same navigation as the OK button.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleNavigation(view);
            }
        });
    }
}
