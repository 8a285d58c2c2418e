/*
 * Reads EntryId from the arguments, posts it as the body's EntryId property to getEntryDetails,
 * and fills a header and a list of legs from the answer. A refused answer shows the fault's
 * message in the header, and a failed call shows the not-available text; in both cases the list
 * stays empty. EntryDetailsViewModel turns the answer into legs, and EntriesAdapter draws them.
 */
package com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.nativeNetwork.NetWorkCallBacks;
import com.dalmenia.betdroid_lib.nativeNetwork.NetWorkService;
import com.dalmenia.betdroid_lib.nativeNetwork.contest.EntryDetailsViewModel;
import com.dalmenia.betdroid_lib.nativeNetwork.model.GetEntryDetails;
import com.google.gson.JsonObject;

import retrofit2.Response;

/**
 * One entry's legs (argument EntryId): the finished ones and the open one, each with its picks.
 */
public class ContestEntryDetailsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_contest_legs, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireArguments throws when the fragment got no arguments; a missing EntryId key reads
        // as 0.
        long entryId = requireArguments().getLong("EntryId");
        TextView header = view.findViewById(R.id.contest_legs_header);
        RecyclerView legs = view.findViewById(R.id.contest_legs_list);
        legs.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Read now, because getString needs an attached fragment and the callback may arrive
        // later.
        String notAvailable = getString(R.string.contest_not_available);
        JsonObject body = new JsonObject();
        body.addProperty("EntryId", entryId);
        NetWorkService.getInstance(getActivity()).getEntryDetails(body, new NetWorkCallBacks() {
            @Override
            public void onSuccess(Response response) {
                if (!response.isSuccessful()) {
                    header.setText(ContestMyEntriesFragment.faultMessage(response, notAvailable));
                    return;
                }
                GetEntryDetails details = (GetEntryDetails) response.body();
                // Example: a contest named Weekly with entry sequence 2 shows "Weekly, entry #2".
                header.setText(details.getContest().getName() + ", entry #" + details.getEntrySeq());
                EntryDetailsViewModel viewModel = new EntryDetailsViewModel(details, details.getEntrySeq());
                legs.setAdapter(new EntriesAdapter(entryId, viewModel.getEntryLegs()));
            }

            @Override
            public void onFailure(Object error) {
                header.setText(notAvailable);
            }
        });
    }
}
