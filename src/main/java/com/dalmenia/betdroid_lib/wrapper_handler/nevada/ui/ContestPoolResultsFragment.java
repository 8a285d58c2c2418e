/*
 * Shows one contest pool's standings. The action bar takes the contest name and the header the
 * pool name. A ContestPoolViewModel built from ContestPoolId fetches the standings behind a
 * loading dialog. On success the header gains the pool status and each PoolResultsItem is bound
 * through bindRow. On failure the header shows the contest_not_available text. Both outcomes hide
 * the dialog.
 */
package com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.nativeNetwork.NetWorkCallBacks;
import com.dalmenia.betdroid_lib.nativeNetwork.contest.ContestPoolViewModel;
import com.dalmenia.betdroid_lib.nativeNetwork.model.PoolResultsItem;

import java.util.Locale;

import retrofit2.Response;

/**
 * One pool's results: a row per listed entry (the player's own underlined), a "more" row where a
 * place has further entries, and the pool's status. Arguments: ContestPoolId, CONTEST_NAME,
 * POOL_NAME.
 */
public class ContestPoolResultsFragment extends Fragment {

    /**
     * Replaced each time the view is created; the callback reads its status and items after the
     * fetch.
     */
    public ContestPoolViewModel contestPoolViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_contest_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = requireArguments();
        String poolName = args.getString("POOL_NAME");
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(args.getString("CONTEST_NAME"));
        TextView header = view.findViewById(R.id.contest_list_header);
        header.setText(poolName);
        ListView list = view.findViewById(R.id.contest_list);
        String notAvailable = getString(R.string.contest_not_available);

        // Hidden in both callbacks, so the dialog never outlives the request's outcome.
        LoadingDialog loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.showDialog();
        contestPoolViewModel = new ContestPoolViewModel(args.getLong("ContestPoolId"));
        contestPoolViewModel.getStandings(new NetWorkCallBacks() {
            @Override
            public void onSuccess(Response response) {
                loadingDialog.hideDialog();
                // For example a pool named "Pool A" with status "Closed" shows "Pool A (Closed)".
                header.setText(poolName + " (" + contestPoolViewModel.getPoolStatus() + ")");
                // Resource id 0 is passed because getView inflates its own row layout and never
                // uses the adapter's.
                list.setAdapter(new ArrayAdapter<PoolResultsItem>(view.getContext(), 0,
                        contestPoolViewModel.getPoolResultsItems()) {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        // Recycled rows are reused, so bindRow must set every field, including
                        // those it blanks.
                        View row = convertView != null ? convertView : LayoutInflater.from(getContext())
                                .inflate(R.layout.contest_pool_results_item, parent, false);
                        bindRow(row, getItem(position));
                        return row;
                    }
                });
            }

            @Override
            public void onFailure(Object error) {
                loadingDialog.hideDialog();
                header.setText(notAvailable);
            }
        });
    }

    /**
     * An item without an entry is a summary row: place 5 with a moreCount of 3 reads "+3 more at
     * place 5", with place and points cleared.
     */
    private static void bindRow(View row, PoolResultsItem item) {
        TextView place = row.findViewById(R.id.pool_results_item_place);
        TextView entry = row.findViewById(R.id.pool_results_item_entry);
        TextView points = row.findViewById(R.id.pool_results_item_points);
        if (item.getEntry() != null) {
            place.setText(String.valueOf(item.getPlace()));
            // Entry text is the description, two spaces, then wins-losses, as in "Entry 1  4-2".
            entry.setText(item.getEntry().getEntryDesc() + "  " + item.getEntry().getWinCount() + "-"
                    + item.getEntry().getLossCount());
            // Locale.US keeps a dot as the decimal sign; 7 points shows "7.0".
            points.setText(String.format(Locale.US, "%.1f", item.getEntry().getPoints()));
        } else {
            place.setText("");
            entry.setText("+" + item.getMoreCount() + " more at place " + item.getPlace());
            points.setText("");
        }
        // INVISIBLE rather than GONE keeps the row height the same whether or not the line shows.
        row.findViewById(R.id.pool_results_item_bottom_line)
                .setVisibility(item.isShowBottomLine() ? View.VISIBLE : View.INVISIBLE);
    }
}
