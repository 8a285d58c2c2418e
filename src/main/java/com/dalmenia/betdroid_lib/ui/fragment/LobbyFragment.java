/*
 * Feeds the lobby list through a data adapter whose update starts a LobbyBackgroundJob, and reacts
 * to clicks on its rows. The selected region id lives in this fragment. A region click stores it
 * and refreshes, so the next job is built with the new id.
 */
package com.dalmenia.betdroid_lib.ui.fragment;

import android.os.Bundle;

import com.dalmenia.betdroid_lib.carousel.CarouselType;
import com.dalmenia.betdroid_lib.content_description.ContentDescription;
import com.dalmenia.betdroid_lib.data.BwinDataAdapter;
import com.dalmenia.betdroid_lib.data.GeneralListItemsDataAdapter;
import com.dalmenia.betdroid_lib.data.background_job.LobbyBackgroundJob;
import com.dalmenia.betdroid_lib.listitem.LiveRegionsListItem;
import com.dalmenia.betdroid_lib.listitem.LiveSportListItem;
import com.dalmenia.betdroid_lib.search.Sport;

/**
 * The lobby (home) list: quick links, live sports, regions and filters (LobbyBackgroundJob). A
 * live sport opens its live page; a region pill picks the region of the "live now" filter.
 */
public class LobbyFragment extends AbstractBwinListFragment implements LiveSportListItem.Listener,
        LiveRegionsListItem.Listener {

    /**
     * Null until a region pill is clicked; passed to the job as it is.
     */
    private Long mSelectedRegionId;

    public static LobbyFragment newInstance(ContentDescription description) {
        LobbyFragment fragment = new LobbyFragment();
        Bundle arguments = new Bundle();
        // The bread crumb data holds exactly this one description.
        arguments.putParcelableArray("breadCrumbData", new ContentDescription[] {description});
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public BwinDataAdapter<?> getDataAdapter() {
        return new GeneralListItemsDataAdapter() {
            @Override
            public void doStartUpdate() {
                // The region id is read when each update starts, not when the adapter is made, so
                // refreshes use the latest selection.
                startUpdateTask(new LobbyBackgroundJob(LobbyFragment.this, LobbyFragment.this, mSelectedRegionId));
            }
        };
    }

    @Override
    public CarouselType getType() {
        return CarouselType.LOBBY;
    }

    @Override
    public boolean isEnabledSwipeToRefresh() {
        return true;
    }

    @Override
    public void onSportClicked(Sport model) {
        // Opens the clicked sport's live page by its id through the home fragment manager.
        mHomeActivity.getHomeFManager().openLivePage(model.getId());
    }

    @Override
    public void onRegionClicked(Long regionId) {
        mSelectedRegionId = regionId;
        refresh();
    }
}
