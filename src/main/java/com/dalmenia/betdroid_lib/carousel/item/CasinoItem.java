/*
 * Carousel entry for a casino item: it adds a string value, saved in JSON under its own key, to
 * the base type, name and icon. Each constructor fills the base fields first and then builds one
 * content description from them. Equality adds the value, name, icon and description to the base
 * type check, while the hash uses only the value and the description.
 */
package com.dalmenia.betdroid_lib.carousel.item;

import com.dalmenia.betdroid_lib.carousel.CarouselType;
import com.dalmenia.betdroid_lib.content_description.ContentDescription;
import com.dalmenia.betdroid_lib.content_description.ContentDescriptionType;

import org.json.JSONException;
import org.json.JSONObject;

public class CasinoItem extends DefaultCarouselItem {

    /**
     * JSON key under which fillJsonObject writes mValue and from which the string constructor
     * reads it back.
     */
    private static final String JSON_ITEM_ID = "item_id_key";
    /**
     * Built once per instance and returned as is by getContentDescription, unlike the base class,
     * which builds a new description on each call.
     */
    private final ContentDescription mContentDescription;

    public final String mValue;

    public CasinoItem(CarouselType type, String name, String icon, String value) {
        super(type, name, icon);
        mValue = value;
        mContentDescription = new ContentDescription(ContentDescriptionType.casino);
        mContentDescription.setCarouselType(type);
        mContentDescription.setItemName(mName);
        mContentDescription.setItemFontIcon(mIcon);
    }

    public CasinoItem(String json) throws JSONException {
        super(json);
        JSONObject jsonObject = new JSONObject(json);
        // JSON without this key, such as the JSON of a plain base item, gives an empty value
        // instead of throwing JSONException.
        if (jsonObject.has(JSON_ITEM_ID)) {
            mValue = jsonObject.getString(JSON_ITEM_ID);
        } else {
            mValue = "";
        }
        mContentDescription = new ContentDescription(ContentDescriptionType.casino);
        mContentDescription.setCarouselType(getType());
        mContentDescription.setItemName(getName());
        mContentDescription.setItemFontIcon(getIcon());
    }

    @Override
    public void fillJsonObject(JSONObject jsonObject) throws JSONException {
        super.fillJsonObject(jsonObject);
        jsonObject.put(JSON_ITEM_ID, mValue);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // The base equals already requires the same carousel type, so the checks below only
        // compare the other fields.
        if (!super.equals(o)) return false;

        CasinoItem that = (CasinoItem) o;

        if (mValue != null ? !mValue.equals(that.mValue) : that.mValue != null) return false;
        if (mName != null ? !mName.equals(that.mName) : that.mName != null) return false;
        if (mIcon != null ? !mIcon.equals(that.mIcon) : that.mIcon != null) return false;
        return mContentDescription.equals(that.mContentDescription);
    }

    @Override
    public int hashCode() {
        // Name and icon are left out of the hash, so items that differ only in name or icon share
        // a hash code, yet equals still tells them apart.
        int result = mValue != null ? mValue.hashCode() : 0;
        result = 31 * result + (mContentDescription.hashCode());
        return result;
    }

    @Override
    public ContentDescription getContentDescription() {
        return mContentDescription;
    }
}
