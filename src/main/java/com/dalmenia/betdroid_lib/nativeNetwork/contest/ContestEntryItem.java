/*
 * Holds one contest entry's display state (a name, a pick-status text, three flags and a numeric
 * id) and carries it across Android Parcel boundaries; writeToParcel and the Parcel constructor
 * must handle the six fields in the same order, and CREATOR ties the two into the Parcelable
 * contract.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.contest;

import android.os.Parcel;
import android.os.Parcelable;

public class ContestEntryItem implements Parcelable {
    /**
     * Android uses CREATOR to rebuild instances: createFromParcel delegates to the Parcel
     * constructor, and newArray returns an array of nulls of the requested size.
     */
    public static final Creator<ContestEntryItem> CREATOR = new Creator<ContestEntryItem>() {
        @Override
        public ContestEntryItem createFromParcel(Parcel in) {
            return new ContestEntryItem(in);
        }

        @Override
        public ContestEntryItem[] newArray(int size) {
            return new ContestEntryItem[size];
        }
    };
    /**
     * Strings start empty and flags start false for the no-argument constructor; the Parcel
     * constructor overwrites every field with whatever was written.
     */
    private String entryName = "";
    private String entryPickStatus = "";
    private boolean picksNeededWarning = false;
    private boolean isCurrentLegActive = false;
    private boolean canSelect = false;

    private long entryId;

    public ContestEntryItem() {
    }

    public long getEntryId() {
        return entryId;
    }

    public String getEntryName() {
        return entryName;
    }

    public String getEntryPickStatus() {
        return entryPickStatus;
    }

    public boolean isCanSelect() {
        return canSelect;
    }

    public boolean isCurrentLegActive() {
        return isCurrentLegActive;
    }

    public boolean isPicksNeededWarning() {
        return picksNeededWarning;
    }

    public void setCanSelect(boolean canSelect) {
        this.canSelect = canSelect;
    }

    public void setCurrentLegActive(boolean currentLegActive) {
        isCurrentLegActive = currentLegActive;
    }

    public void setEntryId(long entryId) {
        this.entryId = entryId;
    }

    public void setEntryName(String entryName) {
        this.entryName = entryName;
    }

    public void setEntryPickStatus(String entryPickStatus) {
        this.entryPickStatus = entryPickStatus;
    }

    public void setPicksNeededWarning(boolean picksNeededWarning) {
        this.picksNeededWarning = picksNeededWarning;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format: the two strings, then the three flags, then the id. The
        // Parcel constructor reads in exactly this order, so a change here must be mirrored there.
        dest.writeString(entryName);
        dest.writeString(entryPickStatus);
        // Each boolean is written as one byte, 1 for true and 0 for false; reading treats any
        // nonzero byte as true.
        dest.writeByte((byte) (picksNeededWarning ? 1 : 0));
        dest.writeByte((byte) (isCurrentLegActive ? 1 : 0));
        dest.writeByte((byte) (canSelect ? 1 : 0));
        dest.writeLong(entryId);
    }

    public ContestEntryItem(Parcel in) {
        entryName = in.readString();
        entryPickStatus = in.readString();
        picksNeededWarning = in.readByte() != 0;
        isCurrentLegActive = in.readByte() != 0;
        canSelect = in.readByte() != 0;
        entryId = in.readLong();

    }
}
