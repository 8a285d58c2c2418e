/*
 * Lists the picks one entry made on a single leg, taken from the parcelable ENTRY_LEG argument.
 * The header shows the contest name and the leg description, and every wager's details are
 * flattened into one list shown by ContestSubmitPicksAdapter.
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
import com.dalmenia.betdroid_lib.nativeNetwork.contest.EntryLeg;
import com.dalmenia.betdroid_lib.nativeNetwork.model.Detail;
import com.dalmenia.betdroid_lib.nativeNetwork.model.Wager;

import java.util.ArrayList;
import java.util.List;

/**
 * The picks an entry made on one leg (argument ENTRY_LEG).
 */
public class ContestPicksFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_contest_legs, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The argument must be present; the header line below dereferences it at once.
        EntryLeg entryLeg = requireArguments().getParcelable("ENTRY_LEG");
        ((TextView) view.findViewById(R.id.contest_legs_header)).setText(entryLeg.getContest().getName()
                + ", " + entryLeg.legDesc());
        List<Detail> picks = new ArrayList<>();
        // Flattening keeps wager order, then detail order: two wagers with two details and one
        // detail give three rows, the first wager's two first.
        for (Wager wager : entryLeg.getWagers()) {
            picks.addAll(wager.getDetails());
        }
        RecyclerView list = view.findViewById(R.id.contest_legs_list);
        // A vertical linear layout, one pick per row.
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(new ContestSubmitPicksAdapter(getActivity(), picks));
    }
}
