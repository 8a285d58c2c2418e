/*
 * Lists the legs of one entry in a RecyclerView. Each row shows the leg and picks descriptions,
 * plus an arrow when the leg has picks. Only the current leg can show the make-picks button and
 * the EPOS label, each according to its own flag. Tapping a row of a Sports contest that has picks
 * opens the picks screen with the EntryLeg as a parcelable. The make-picks button opens the pay
 * slip screen with the adapter's single entryId, the leg number and the contest name.
 */
package com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.nativeNetwork.contest.ContestType;
import com.dalmenia.betdroid_lib.nativeNetwork.contest.EntryLeg;

import java.util.List;

public class EntriesAdapter extends RecyclerView.Adapter<EntriesAdapter.ViewHolder> {

    private List<EntryLeg> entryLegs;
    /**
     * One entry id is shared by every row; it is sent with each make-picks navigation.
     */
    public long entryId;

    public EntriesAdapter(long entryId, List<EntryLeg> entryLegs) {
        this.entryLegs = entryLegs;
        this.entryId = entryId;
    }

    @Override
    public int getItemCount() {
        return entryLegs.size();
    }

    // Called by RecyclerView to display the data at the specified position.
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        EntryLeg entryLeg = entryLegs.get(position);

        holder.rightArrow.setVisibility(entryLeg.hasPicks() ? View.VISIBLE : View.GONE);
        holder.title.setText(entryLeg.legDesc());
        holder.picDesc.setText(entryLeg.picksDesc());

        // Both views are reset to GONE on every bind because holders are recycled. Only the
        // current leg can turn them back on.
        holder.eposLabel.setVisibility(View.GONE);
        holder.makePicksButton.setVisibility(View.GONE);
        if (entryLeg.isCurrentLeg()) {
            if (entryLeg.canSubmitPicks())
                holder.makePicksButton.setVisibility(View.VISIBLE);
            if (entryLeg.eposPicksRequired())
                holder.eposLabel.setVisibility(View.VISIBLE);
        }

        // The listeners are set again on each bind, capturing this row's entryLeg and replacing
        // the listener left from the holder's previous row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The contest type is compared case-insensitively with ContestType.Sports' name.
                // Rows of other types, or rows without picks, do nothing when clicked.
                if (entryLeg.hasPicks() && entryLeg.getContest().getContestType().equalsIgnoreCase(ContestType.Sports.name())) {
                    Bundle args = new Bundle();
                    args.putParcelable("ENTRY_LEG",entryLeg);
                    Navigation.findNavController(view).navigate(R.id.action_contestEntryDetailsFragment_to_contestPicksFragment, args);
                }
            }
        });
        holder.makePicksButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle args = new Bundle();
                args.putLong("EntryId", entryId);
                // The leg number comes from the nested getLeg().getLeg() call and is passed as a
                // long.
                args.putLong("Leg", entryLeg.getLeg().getLeg());
                args.putString("CONTEST_NAME", entryLeg.getContest().getName());
                Navigation.findNavController(view).navigate(R.id.action_contestEntryDetailsFragment_to_contestPaySlipFragment, args);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.entry_details_list_item, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the same view that the base class keeps as itemView; this field hides the
         * inherited one.
         */
        public View itemView;
        public TextView title;
        public TextView picDesc;
        public ImageView rightArrow;
        public Button makePicksButton;
        public TextView eposLabel;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            rightArrow = itemView.findViewById(R.id.entry_details_item_arrow);
            title = itemView.findViewById(R.id.entry_details_title);
            picDesc = itemView.findViewById(R.id.entry_details_description);
            makePicksButton = itemView.findViewById(R.id.entry_details_make_picks_button);
            eposLabel = itemView.findViewById(R.id.entry_details_epos_pick_label);
        }
    }
}
