/*
 * Carries a bet-search result: the list items and breadcrumbs from ListItemsInfo, plus the list
 * type, the originating content description and the search data.
 */
package com.dalmenia.betdroid_lib.data.info;

import com.dalmenia.betdroid_lib.content_description.BetSearchListType;
import com.dalmenia.betdroid_lib.content_description.ContentDescription;
import com.dalmenia.betdroid_lib.listitem.GeneralListItem;
import com.dalmenia.betdroid_lib.search.BetSearchData;

import java.util.List;

public class BetSearchItemsInfo extends ListItemsInfo<GeneralListItem> {

    private BetSearchListType betSearchListType;
    private ContentDescription contentDescription;
    private BetSearchData betSearchData;

    /**
     * This constructor leaves the list type, description and search data null, and keeps the
     * default empty breadcrumbs.
     */
    public BetSearchItemsInfo(List<GeneralListItem> items) {
        super(items);
    }

    public BetSearchData getBetSearchData() {
        return betSearchData;
    }

    public BetSearchListType getBetSearchListType() {
        return betSearchListType;
    }

    public ContentDescription getContentDescription() {
        return contentDescription;
    }

    public BetSearchItemsInfo(List<GeneralListItem> items, ContentDescription[] breadcrumbs,
                              BetSearchListType betSearchListType, ContentDescription contentDescription, BetSearchData betSearchData) {
        super(items, breadcrumbs);
        this.betSearchListType = betSearchListType;
        // Stores the result of clone(), not the passed object; a null description throws
        // NullPointerException here.
        this.contentDescription = contentDescription.clone();
        this.betSearchData = betSearchData;
    }
}
