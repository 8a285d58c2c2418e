/*
 * Base carousel entry holding a carousel type, a display name and an icon code, which subclasses
 * extend with their own identifiers. Items round-trip through JSON: fillJsonObject writes the type
 * name, name and icon, each subclass calls it and then adds its own keys, and the string
 * constructor reads the same keys back. getContentDescription builds a new description on every
 * call: it picks a description kind from the carousel type and then stamps the type, name and icon
 * onto it.
 */
package com.dalmenia.betdroid_lib.carousel.item;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.carousel.CarouselType;
import com.dalmenia.betdroid_lib.content_description.BetSearchContentType;
import com.dalmenia.betdroid_lib.content_description.BetSearchTypeClick;
import com.dalmenia.betdroid_lib.content_description.ContentDescMS2BetSearch;
import com.dalmenia.betdroid_lib.content_description.ContentDescription;
import com.dalmenia.betdroid_lib.content_description.ContentDescriptionType;

import org.json.JSONException;
import org.json.JSONObject;

public class DefaultCarouselItem implements CarouselItem {

    public final CarouselType mType;
    public final String mName;
    public final String mIcon;

    public DefaultCarouselItem(CarouselType type, String name, String icon) {
        mType = type;
        mName = name;
        mIcon = icon;
    }

    public DefaultCarouselItem(CarouselType type) {
        // Takes the name from the type's string resource and the icon from the type, so the
        // application instance must already exist; the EDIT constant below is built this way when
        // the class loads.
        this(type, BetdroidApplication.instance().getString(type.mNameID), type.getIconCode());
    }

    public DefaultCarouselItem(String json) throws JSONException {
        JSONObject jsonObject = new JSONObject(json);
        // valueOf throws IllegalArgumentException, not JSONException, when the stored name matches
        // no CarouselType constant; a missing key makes getString throw JSONException.
        mType = CarouselType.valueOf(jsonObject.getString("type"));
        mName = jsonObject.getString("name");
        mIcon = jsonObject.getString("icon");
    }

    @Override
    public String getJsonString() {
        JSONObject jsonObject = new JSONObject();
        // A JSONException from fillJsonObject or from a subclass override turns into a null
        // result, so callers must handle null.
        try {
            fillJsonObject(jsonObject);
            return jsonObject.toString();
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Subclass overrides call this first and then add their own keys, so every item's JSON holds
     * the type, name and icon.
     */
    public void fillJsonObject(JSONObject jsonObject) throws JSONException {
        jsonObject.put("type", mType.name());
        jsonObject.put("name", mName);
        jsonObject.put("icon", mIcon);
    }

    @Override
    public String getName() {
        return mName;
    }

    @Override
    public String getIcon() {
        return mIcon;
    }

    @Override
    public CarouselType getType() {
        return mType;
    }

    @Override
    public boolean equals(Object o) {
        // Two base items are equal when their carousel types match, whatever their names; a
        // non-null argument is cast to CarouselItem, so it must be one.
        if (o == null) {
            return false;
        }
        return ((CarouselItem)o).getType() == mType;
    }

    @Override
    public ContentDescription getContentDescription() {
        // Builds a new object on each call, so changes to a returned description do not reach the
        // next call.
        ContentDescription contentDescription;
        switch (mType) {
            case TODAY: {
                ContentDescMS2BetSearch search = new ContentDescMS2BetSearch();
                search.setBetSearchContentType(BetSearchContentType.Today);
                search.setClickType(BetSearchTypeClick.Today);
                contentDescription = search;
                break;
            }
            case LIVE: {
                ContentDescMS2BetSearch search = new ContentDescMS2BetSearch();
                search.setBetSearchContentType(BetSearchContentType.Live);
                search.setClickType(BetSearchTypeClick.Live);
                contentDescription = search;
                break;
            }
            case SPORTS: {
                // SPORTS differs from TODAY and LIVE: it passes an explicit description type and
                // turns smart navigation off.
                ContentDescMS2BetSearch search = new ContentDescMS2BetSearch(ContentDescriptionType.az_sports);
                search.setBetSearchContentType(BetSearchContentType.AZSports);
                search.setClickType(BetSearchTypeClick.AZSpotrs);
                search.setUseSmartNavigation(false);
                contentDescription = search;
                break;
            }
            case PROMOTIONS: {
                contentDescription = new ContentDescription(ContentDescriptionType.promotions);
                break;
            }
            case FAVOURITES: {
                contentDescription = new ContentDescription(ContentDescriptionType.favorites_list);
                break;
            }
            case BETSLIP: {
                contentDescription = new ContentDescription(ContentDescriptionType.betslip);
                break;
            }
            case LOBBY:
                contentDescription = new ContentDescription(ContentDescriptionType.lobby_page);
                break;
            case CASINO:
            // Both casino types share one description kind; setCarouselType below still records
            // which one it was.
            case LIVE_CASINO:
                contentDescription = new ContentDescription(ContentDescriptionType.casino);
                break;
            case SEARCH:
                contentDescription = new ContentDescription(ContentDescriptionType.search_page);
                break;
            default:
                // Any type not listed above is passed to the ContentDescription constructor as the
                // CarouselType itself.
                contentDescription = new ContentDescription(mType);
        }
        // Runs after every branch, including the bet-search ones, so each description carries this
        // item's type, name and icon.
        contentDescription.setCarouselType(mType);
        contentDescription.setItemName(mName);
        contentDescription.setItemFontIcon(mIcon);
        return contentDescription;
    }

    /**
     * Shared edit-button item; CarouselDragDropLayout recognises the edit button by its EDIT type.
     */
    public static final DefaultCarouselItem EDIT = new DefaultCarouselItem(CarouselType.EDIT);
}
