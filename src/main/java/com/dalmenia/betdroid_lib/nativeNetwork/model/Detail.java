/*
 * A pick or selection that Gson reads and that travels as a Parcel. CurrentLeg writes lists of it
 * with writeTypedList and rebuilds them through Detail.CREATOR. Any change to the order
 * description, points, play therefore also changes how those lists are read.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One pick (or, in a leg, one selection to pick): its text, its play (a GamePlay name) and, for a
 * CorrectTotalScore play, the total score.
 */
public class Detail implements Parcelable {

    @SerializedName("Description")
    private String description;

    /**
     * When the JSON has no "Points" key, Gson leaves this at 0, so a sent 0 and an absent value
     * look the same.
     */
    @SerializedName("Points")
    private int points;

    @SerializedName("Play")
    private String play;

    public String getDescription() {
        return description;
    }

    public int getPoints() {
        return points;
    }

    public String getPlay() {
        return play;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(description);
        dest.writeInt(points);
        dest.writeString(play);
    }

    /**
     * The read order must match writeToParcel. A mismatch shifts every later field and, inside a
     * typed list, every later Detail as well.
     */
    protected Detail(Parcel in) {
        description = in.readString();
        points = in.readInt();
        play = in.readString();
    }

    public static final Creator<Detail> CREATOR = new Creator<Detail>() {
        @Override
        public Detail createFromParcel(Parcel in) {
            return new Detail(in);
        }

        @Override
        public Detail[] newArray(int size) {
            return new Detail[size];
        }
    };
}
