/*
 * A live-now filter row. It is set up like LiveFilterListItem, with the same content and content
 * type but the click type FilterLiveNow. Its click opens the live page with a second id chosen
 * from the sport id, and the icon comes from the application's brand configuration. The
 * constructor changes the caller's description object and keeps a reference to it, so the listener
 * reads its ids only when a click happens.
 */
package com.dalmenia.betdroid_lib.listitem.filters;

import android.view.View;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.content_description.BetSearchContentType;
import com.dalmenia.betdroid_lib.content_description.BetSearchTypeClick;
import com.dalmenia.betdroid_lib.content_description.ContentDescMS2BetSearch;
import com.dalmenia.betdroid_lib.search.LiveContent;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;

public class LiveNowFilterListItem extends FilterListItem {

    private ContentDescMS2BetSearch contentDescription;

    public LiveNowFilterListItem(ContentDescMS2BetSearch contentDescription, String label, int count) {
        super(label, count, false);
        this.contentDescription = contentDescription;
        contentDescription.setAbstractContent(new LiveContent());
        contentDescription.setClickType(BetSearchTypeClick.FilterLiveNow);
        contentDescription.setBetSearchContentType(BetSearchContentType.Live);
        contentDescription.setSportOverview(false);
        contentDescription.setUseSmartNavigation(true);
        contentDescription.setFullBreadcrumb(true);
    }

    @Override
    public View.OnClickListener getClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view's context must be a HomeActivity, or this cast throws a
                // ClassCastException.
                HomeActivity activity = ((HomeActivity)v.getContext());
                Long sportId = contentDescription.getSportId();
                // A sport id of 0 selects the tournament id and any other value selects the region
                // id. For example, sport 0 with tournament 12 passes 12, while sport 5 with region
                // 3 passes 3.
                Long regionOrTournamentId = sportId.intValue() == 0 ? contentDescription.getTournamentId() : contentDescription.getRegionId();
                // The third argument is always an empty int array here.
                activity.getHomeFManager().openLivePage(sportId, regionOrTournamentId, new int[0]);
            }
        };
    }

    @Override
    public String getIconString() {
        return BetdroidApplication.instance().getBrandConfig().getLiveIcon();
    }

}
