/*
 * Binds each Detail of a submitted wager to one confirm-picks row. The row shows the detail's
 * description as the pick. Only for CorrectTotalScore plays does it also show a tie-breaker label
 * and a "Total Score N" line; every other play hides both.
 */
package com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.nativeNetwork.contest.GamePlay;
import com.dalmenia.betdroid_lib.nativeNetwork.model.Detail;

import java.util.List;

public class ContestSubmitPicksAdapter extends RecyclerView.Adapter<ContestSubmitPicksAdapter.ViewHolder> {

    private Context context;
    private List<Detail> details;

    public ContestSubmitPicksAdapter(Context context, List<Detail> details) {
        this.context = context;
        this.details = details;
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    // Called by RecyclerView to display the data at the specified position.
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.picks.setText(details.get(position).getDescription());
        // Example: points 12 gives "Total Score 12". The text is set even for rows where the view
        // is hidden just below.
        holder.points.setText("Total Score " + details.get(position).getPoints());
        // The error view is hidden on every bind, and no branch here ever shows it.
        holder.error.setVisibility(View.GONE);

        // The play string is compared case-insensitively with the enum constant's name; a null
        // getPlay() throws here. Both views are set in each branch because recycled holders keep
        // the visibility from the previous row.
        if (details.get(position).getPlay().equalsIgnoreCase(GamePlay.CorrectTotalScore.name())) {
            holder.tieBreaker.setVisibility(View.VISIBLE);
            holder.points.setVisibility(View.VISIBLE);
        } else {
            holder.tieBreaker.setVisibility(View.GONE);
            holder.points.setVisibility(View.GONE);
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.contest_confirm_picks_list_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Looks up the four row views once per inflated row, so onBindViewHolder only sets their text
     * and visibility.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tieBreaker;
        public TextView picks;
        public TextView points;
        public TextView error;

        public ViewHolder(View view) {
            super(view);
            tieBreaker = view.findViewById(R.id.contest_confirm_picks_list_item_tie_breaker);
            picks = view.findViewById(R.id.contest_confirm_picks_list_item_title);
            points = view.findViewById(R.id.contest_confirm_picks_list_item_points);
            error = view.findViewById(R.id.contest_confirm_picks_list_item_error);
        }
    }
}
