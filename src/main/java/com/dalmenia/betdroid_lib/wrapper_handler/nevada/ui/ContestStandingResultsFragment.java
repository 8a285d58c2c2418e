/*
 * Shows contest standings as an expandable list, with one group per contest and that contest's
 * pools as its children. When the view is created, the fragment sets the action bar title, finds
 * the list and starts the standings request behind a loading dialog. A successful response is
 * regrouped by getDisplayStandingsList into the shared contestPool list. That list is handed to a
 * new adapter, and every group is expanded. Tapping a pool opens the pool results screen with the
 * pool id, contest name and pool description in a Bundle; the list has no rows to tap until the
 * adapter is set.
 */
package com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.nativeNetwork.NetWorkCallBacks;
import com.dalmenia.betdroid_lib.nativeNetwork.NetWorkService;
import com.dalmenia.betdroid_lib.nativeNetwork.model.Contest;
import com.dalmenia.betdroid_lib.nativeNetwork.model.ContestPool;
import com.dalmenia.betdroid_lib.nativeNetwork.model.GetStandingsList;
import com.dalmenia.betdroid_lib.nativeNetwork.model.Pool;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class ContestStandingResultsFragment extends Fragment {

    private ExpandableListView expandableListView = null;
    public ContestStandingResultsAdapter contestStandingResultsAdapter = null;
    private LoadingDialog loadingDialog;


    /**
     * Each call to getDisplayStandingsList refills this list. The adapter receives this same list
     * object.
     */
    public ArrayList<ContestPool> contestPool = new ArrayList<>();

    public ContestStandingResultsFragment() {
        // Required empty public constructor
    }

    /**
     * Collapses each group index from 0 to getGroupCount() - 1, so it needs
     * contestStandingResultsAdapter to be set already.
     */
    private void collapseAll() {
        int count = contestStandingResultsAdapter.getGroupCount();
        for (int i = 0; i < count; i++) {
            expandableListView.collapseGroup(i);
        }
    }

    /**
     * Expands each group index from 0 to getGroupCount() - 1. loadStandingsList calls it right
     * after setAdapter, so the count matches the freshly loaded data.
     */
    private void expandAll() {
        int count = contestStandingResultsAdapter.getGroupCount();
        for (int i = 0; i < count; i++) {
            expandableListView.expandGroup(i);
        }
    }

    private void init() {
        loadStandingsList();
    }

    private void loadStandingsList() {

        // The dialog is shown before the request and hidden first thing in both callbacks, so a
        // failure also dismisses it.
        loadingDialog.showDialog();
        NetWorkService.getInstance(getActivity()).getStandingsList(new NetWorkCallBacks() {
            @Override
            public void onFailure(Object t) {
                loadingDialog.hideDialog();
            }

            @Override
            public void onSuccess(Response response) {
                loadingDialog.hideDialog();
                // A response that is not successful only hides the dialog and leaves whatever the
                // list showed before.
                if (response.isSuccessful()) {
                    GetStandingsList standingsList = (GetStandingsList) response.body();
                    // getDisplayStandingsList already adds the entries to contestPool
                    getDisplayStandingsList(standingsList);
                    // A new adapter is built on each load, but it always wraps the same
                    // contestPool object that getDisplayStandingsList just refilled.
                    contestStandingResultsAdapter = new ContestStandingResultsAdapter(getActivity(), contestPool);
                    expandableListView.setAdapter(contestStandingResultsAdapter);
                    expandAll();
                }
            }
        });

    }

    /**
     * Returns a fragment whose arguments Bundle is empty; neither parameter is stored.
     */
    public static ContestStandingResultsFragment newInstance(String param1, String param2) {
        ContestStandingResultsFragment fragment = new ContestStandingResultsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * For each contest, this scans every pool and keeps those whose getContestId() equals the
     * contest's getId(), in pool order. Example: contests with ids 1 and 2, and pools A, B, C with
     * contest ids 1, 2, 1, give contest 1 the pools [A, C] and contest 2 the pool [B]. A contest
     * with no matching pool still gets a group with an empty list. A pool whose contest id matches
     * no contest is dropped.
     */
    public List<ContestPool> getDisplayStandingsList(GetStandingsList getStandingsList) {
        List<Contest> standingContests = getStandingsList.getContests();
        List<Pool> standingPool = getStandingsList.getPools();
        // Clearing first makes each load replace the groups instead of appending to the previous
        // ones.
        contestPool.clear();
        for (Contest contest : standingContests) {
            List<Pool> pools = new ArrayList<>();
            for (Pool pool : standingPool) {
                if (contest.getId() == pool.getContestId()) {
                    pools.add(pool);
                }
            }

            contestPool.add(new ContestPool(contest.getName(), pools));
        }
        return contestPool;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_contest_standing_results, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getString(R.string.contest_results));
        expandableListView = view.findViewById(R.id.expandable_ListView);
        loadingDialog = new LoadingDialog(getActivity());
        init();

        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {

                ContestPool contestDetailsModel;


                // Group and child are read back from the adapter by position, so they match the
                // rows as currently bound.
                contestDetailsModel = (ContestPool) contestStandingResultsAdapter.getGroup(groupPosition);
                Pool poolDetailsModel = (Pool) contestStandingResultsAdapter.getChild(groupPosition, childPosition);
                Bundle args = new Bundle();
                // The pool id is passed as a long under "ContestPoolId", alongside the two display
                // strings.
                args.putLong("ContestPoolId", poolDetailsModel.getId());
                args.putString("CONTEST_NAME", contestDetailsModel.getContestName());
                args.putString("POOL_NAME", poolDetailsModel.getPoolDesc());
                Navigation.findNavController(v).navigate(R.id.action_contestStandingResultsFragment_to_contestPoolResultsFragment, args);
                // Returning false reports the child click as not handled to ExpandableListView,
                // even though navigation has already started.
                return false;
            }
        });
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                // Returning false leaves ExpandableListView's default behaviour in place, which
                // toggles the group open or closed on tap.
                return false;
            }
        });

    }
}
