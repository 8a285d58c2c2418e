/*
 * Describes one navigation target by a page kind, a carousel type, an item name and a font icon,
 * and serves as the key of maps such as DataCache. It can be copied with clone and sent through a
 * Parcel. writeToParcel writes the two enums as their names and the two strings as they are, and
 * the Parcel constructor reads them back in that same order.
 */
package com.dalmenia.betdroid_lib.content_description;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalmenia.betdroid_lib.carousel.CarouselType;

/**
 * A navigation target and breadcrumb piece: the kind of page, the carousel item it belongs to and
 * that item's name and font icon. Two descriptions are equal when all of these are.
 */
public class ContentDescription implements Parcelable, Cloneable {

    /**
     * Public and mutable. Because equals and hashCode read every field, changing any field of a
     * description that already keys a map means the map no longer finds that entry.
     */
    public ContentDescriptionType type;
    private CarouselType carouselType;
    private String itemName;
    private String itemFontIcon;

    public ContentDescription(ContentDescriptionType type) {
        this.type = type;
    }

    public ContentDescription(CarouselType carouselType) {
        this.carouselType = carouselType;
    }

    /**
     * Reads type, carousel type, item name and font icon in exactly the order writeToParcel writes
     * them. Changing either side alone shifts every later value.
     */
    protected ContentDescription(Parcel in) {
        String typeName = in.readString();
        // A null name gives back a null type, but a name that is not a constant of the enum makes
        // valueOf throw IllegalArgumentException.
        type = typeName == null ? null : ContentDescriptionType.valueOf(typeName);
        String carouselName = in.readString();
        carouselType = carouselName == null ? null : CarouselType.valueOf(carouselName);
        itemName = in.readString();
        itemFontIcon = in.readString();
    }

    public CarouselType getCarouselType() {
        return carouselType;
    }

    public void setCarouselType(CarouselType carouselType) {
        this.carouselType = carouselType;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setItemFontIcon(String itemFontIcon) {
        this.itemFontIcon = itemFontIcon;
    }

    @Override
    public ContentDescription clone() {
        try {
            // Object.clone copies the fields one by one, so the copy shares the two strings and
            // the two enum constants with the original.
            return (ContentDescription) super.clone();
        } catch (CloneNotSupportedException e) {
            // Cannot happen, since the class implements Cloneable.
            throw new AssertionError(e);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ContentDescription that = (ContentDescription) o;
        // Enum constants are singletons, so == compares them correctly; the two strings go through
        // the null-tolerant helper.
        return type == that.type && carouselType == that.carouselType
                && equal(itemName, that.itemName) && equal(itemFontIcon, that.itemFontIcon);
    }

    private static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    @Override
    public int hashCode() {
        // Mixes the same four fields that equals compares, using 0 for null, so equal descriptions
        // always get the same hash.
        int result = type != null ? type.hashCode() : 0;
        result = 31 * result + (carouselType != null ? carouselType.hashCode() : 0);
        result = 31 * result + (itemName != null ? itemName.hashCode() : 0);
        return 31 * result + (itemFontIcon != null ? itemFontIcon.hashCode() : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields of this class; a subclass's own fields are not parcelled.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes null for an absent enum; the constructor turns that null back into null without
        // calling valueOf.
        dest.writeString(type == null ? null : type.name());
        dest.writeString(carouselType == null ? null : carouselType.name());
        dest.writeString(itemName);
        dest.writeString(itemFontIcon);
    }

    public static final Creator<ContentDescription> CREATOR = new Creator<ContentDescription>() {
        @Override
        public ContentDescription createFromParcel(Parcel in) {
            return new ContentDescription(in);
        }

        @Override
        public ContentDescription[] newArray(int size) {
            return new ContentDescription[size];
        }
    };
}
