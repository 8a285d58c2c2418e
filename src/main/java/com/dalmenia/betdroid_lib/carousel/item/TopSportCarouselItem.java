/*
 * Carousel entry of type TOP_SPORT built from a Sport, keeping that sport's id as a long that is
 * also saved in JSON. Its content description is a sport-overview bet search, built new on each
 * call from the id and the stored name.
 */
package com.dalmenia.betdroid_lib.carousel.item;

import com.dalmenia.betdroid_lib.carousel.CarouselType;
import com.dalmenia.betdroid_lib.content_description.BetSearchContentType;
import com.dalmenia.betdroid_lib.content_description.BetSearchTypeClick;
import com.dalmenia.betdroid_lib.content_description.ContentDescMS2BetSearch;
import com.dalmenia.betdroid_lib.search.Sport;
import com.dalmenia.betdroid_lib.util.FontIconSelector;

import org.json.JSONException;
import org.json.JSONObject;

public class TopSportCarouselItem extends DefaultCarouselItem {
    private static final String JSON_SPORT_ID = "sport_id";

    private final long mSportId;

    public TopSportCarouselItem(Sport sport) {
        super(CarouselType.TOP_SPORT, sport.getName(), sport.getFontIcon());
        mSportId = sport.getId();
    }

    public TopSportCarouselItem(String json) throws JSONException {
        super(json);
        // Parses the text a second time because the base constructor keeps no JSONObject; a
        // missing id throws JSONException.
        mSportId = (new JSONObject(json)).getLong(JSON_SPORT_ID);
    }

    @Override
    public boolean equals(Object o) {
        // Compared by sport id only, so two items for one sport with different names are equal.
        return o instanceof TopSportCarouselItem && ((TopSportCarouselItem) o).getSportId() == mSportId;
    }

    @Override
    public void fillJsonObject(JSONObject jsonObject) throws JSONException {
        super.fillJsonObject(jsonObject);
        jsonObject.put(JSON_SPORT_ID, mSportId);
    }

    public long getSportId() {
        return mSportId;
    }

    @Override
    public ContentDescMS2BetSearch getContentDescription() {
        ContentDescMS2BetSearch contentDescription = new ContentDescMS2BetSearch();
        contentDescription.setBetSearchContentType(BetSearchContentType.AZSports);
        contentDescription.setClickType(BetSearchTypeClick.Sport);
        contentDescription.setSportId(mSportId);
        contentDescription.setCarouselType(CarouselType.TOP_SPORT);
        // The icon comes from the sport id here, not from the stored mIcon, and the id is narrowed
        // to int for that lookup.
        contentDescription.setItemFontIcon(FontIconSelector.getSportCharAsString((int) mSportId));
        contentDescription.setItemName(getName());
        // Marks the search as a sport overview and turns smart navigation off, as the SPORTS
        // branch in DefaultCarouselItem also does.
        contentDescription.setSportOverview(true);
        contentDescription.setUseSmartNavigation(false);
        return contentDescription;
    }
}
