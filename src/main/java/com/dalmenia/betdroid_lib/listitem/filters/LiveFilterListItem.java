/*
 * A live filter row. Its constructor gives the caller's ContentDescMS2BetSearch a new LiveContent,
 * click type FilterLive, content type Live, no sport overview, smart navigation on, and full
 * breadcrumb on. A click opens the live page of the home activity's fragment manager for the
 * description's sport id. The icon comes from the application's brand configuration instead of
 * being stored in the item.
 */
package com.dalmenia.betdroid_lib.listitem.filters;

import android.view.View;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.content_description.BetSearchContentType;
import com.dalmenia.betdroid_lib.content_description.BetSearchTypeClick;
import com.dalmenia.betdroid_lib.content_description.ContentDescMS2BetSearch;
import com.dalmenia.betdroid_lib.search.LiveContent;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;

public class LiveFilterListItem extends FilterListItem {

    private ContentDescMS2BetSearch contentDescription;

    public LiveFilterListItem(ContentDescMS2BetSearch contentDescription, String label, int count) {
        super(label, count, false);
        this.contentDescription = contentDescription;
        contentDescription.setAbstractContent(new LiveContent());
        contentDescription.setClickType(BetSearchTypeClick.FilterLive);
        contentDescription.setBetSearchContentType(BetSearchContentType.Live);
        contentDescription.setSportOverview(false);
        contentDescription.setUseSmartNavigation(true);
        contentDescription.setFullBreadcrumb(true);
    }

    @Override
    public View.OnClickListener getClickListener() {
        // The clicked view's context must be a HomeActivity, or the cast throws a
        // ClassCastException. The sport id is read at click time, so changes made to the
        // description after construction are seen.
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivity)v.getContext()).getHomeFManager().openLivePage(contentDescription.getSportId());
            }
        };
    }

    @Override
    public String getIconString() {
        // The brand configuration is read again on every call, which happens on every bind.
        return BetdroidApplication.instance().getBrandConfig().getLiveIcon();
    }

}
