/*
 * Binds a league row from inputs given at construction: a display name, the League, whose event
 * count is shown, and an optional list of participants joined into one line.
 */
package com.dalmenia.betdroid_lib.listitem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.pos.tournament.TournamentParticipant;
import com.dalmenia.betdroid_lib.search.League;

import java.util.List;

/**
 * A league of a tournament page: its name, its participants' short names and its number of
 * events.
 */
public class TournamentLeagueListItem extends BaseGeneralListItem<TournamentLeagueListItem.Holder> {

    private final String mName;
    private final League mLeague;
    private final List<TournamentParticipant> mParticipants;

    public TournamentLeagueListItem(String name, League league, List<TournamentParticipant> participants, String tournamentKey) {
        super(Holder.class);
        mName = name;
        mLeague = league;
        mParticipants = participants;
    }

    @Override
    public ListItemViewType getViewType() {
        return ListItemViewType.TOURNAMENT_LEAGUE;
    }

    @Override
    public void onBindViewHolder(ViewGroup list, Holder viewHolder, boolean isLast) {
        viewHolder.name.setText(mName);
        // Joins the short titles with a spaced middle dot, adding the separator only before the
        // second and later titles: A, B, C gives "A · B · C".
        StringBuilder participants = new StringBuilder();
        // A null list is treated like an empty one.
        if (mParticipants != null) {
            for (TournamentParticipant participant : mParticipants) {
                if (participants.length() > 0) {
                    participants.append(" \u00b7 ");
                }
                participants.append(participant.getShotTitle());
            }
        }
        viewHolder.participants.setText(participants);
        // With no participants the line is hidden, so an empty text leaves no gap; a recycled row
        // gets its visibility reset here.
        viewHolder.participants.setVisibility(participants.length() > 0 ? View.VISIBLE : View.GONE);
        // The count is converted to text first, since setText with an int argument looks up a
        // string resource.
        viewHolder.count.setText(String.valueOf(mLeague.getEventsCount()));
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup list) {
        return new Holder(LayoutInflater.from(list.getContext()).inflate(R.layout.list_item_tournament_league, list, false));
    }

    public static class Holder extends ListItemHolder {
        public final TextView name;
        public final TextView participants;
        public final TextView count;

        public Holder(View rootView) {
            super(rootView);
            name = rootView.findViewById(R.id.tournament_league_name);
            participants = rootView.findViewById(R.id.tournament_league_participants);
            count = rootView.findViewById(R.id.tournament_league_count);
        }
    }
}
