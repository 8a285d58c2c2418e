/*
 * Builds a tournament screen from one tournament description and fills the list machinery of its
 * base class. Updates run a TournamentBackgroundJob on the current content description, and a
 * header row shows the tournament's title. Create it with newInstance so that the arguments carry
 * the description.
 */
package com.dalmenia.betdroid_lib.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.carousel.CarouselType;
import com.dalmenia.betdroid_lib.content_description.ContentDescTournament;
import com.dalmenia.betdroid_lib.content_description.ContentDescription;
import com.dalmenia.betdroid_lib.data.BwinDataAdapter;
import com.dalmenia.betdroid_lib.data.GeneralListItemsDataAdapter;
import com.dalmenia.betdroid_lib.data.background_job.TournamentBackgroundJob;
import com.dalmenia.betdroid_lib.pos.tournament.TournamentData;

/**
 * The page of a special tournament: its title over the sections TournamentBackgroundJob builds
 * from the tournament's sitecore data and the sports offer. Pull to refresh reloads it.
 */
public class TournamentFragment extends AbstractBwinListFragment {

    /**
     * The description is stored as a one-element ContentDescription array under the
     * "breadCrumbData" argument key. Arguments set this way are kept when the framework recreates
     * the fragment.
     */
    public static TournamentFragment newInstance(ContentDescTournament description) {
        TournamentFragment fragment = new TournamentFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelableArray("breadCrumbData", new ContentDescription[] {description});
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public BwinDataAdapter<?> getDataAdapter() {
        // Each call returns a new adapter. Its doStartUpdate hands startUpdateTask a fresh job
        // built from the content description as it is at that moment.
        return new GeneralListItemsDataAdapter() {
            @Override
            public void doStartUpdate() {
                startUpdateTask(new TournamentBackgroundJob(getContentDescription()));
            }
        };
    }

    @Override
    public CarouselType getType() {
        return CarouselType.TOURNAMENT;
    }

    @Override
    public boolean isEnabledSwipeToRefresh() {
        return true;
    }

    @Override
    public View getListViewHeader() {
        // The cast needs the content description to be a ContentDescTournament. Without tournament
        // data there is no header, so null is returned.
        TournamentData data = ((ContentDescTournament) getContentDescription()).getTournamentData();
        if (data == null) {
            return null;
        }
        // Inflated without a parent. The cast holds only while the root of list_item_lobby_header
        // is a TextView.
        TextView title = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.list_item_lobby_header, null);
        title.setText(data.getTournamentTitle());
        return title;
    }
}
