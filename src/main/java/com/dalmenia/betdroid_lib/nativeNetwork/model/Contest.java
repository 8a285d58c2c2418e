/*
 * Holds one contest as Gson fills it from the server's JSON and lets it travel between Android
 * components as a Parcel. writeToParcel and the Parcel constructor handle the fields in the same
 * order: id, name, contestType. The Parcel stores no field names, so both sides must keep that
 * order. CREATOR is the entry point the platform uses to rebuild the object.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A contest; ContestType is the name of a ContestType constant.
 */
public class Contest implements Parcelable {

    /**
     * A long, so ids beyond the int range are kept; when the JSON has no "Id" key, Gson leaves it
     * at 0.
     */
    @SerializedName("Id")
    private long id;

    @SerializedName("Name")
    private String name;

    @SerializedName("ContestType")
    private String contestType;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getContestType() {
        return contestType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(contestType);
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them; a new field must go at
     * the same position in both places.
     */
    protected Contest(Parcel in) {
        id = in.readLong();
        name = in.readString();
        contestType = in.readString();
    }

    public static final Creator<Contest> CREATOR = new Creator<Contest>() {
        @Override
        public Contest createFromParcel(Parcel in) {
            return new Contest(in);
        }

        @Override
        public Contest[] newArray(int size) {
            return new Contest[size];
        }
    };
}
