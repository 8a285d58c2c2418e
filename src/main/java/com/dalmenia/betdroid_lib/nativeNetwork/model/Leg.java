/*
 * Base type for legs: Gson fills leg and legDesc, and the Parcel code writes them in that order.
 * CurrentLeg calls super.writeToParcel and super(in) before handling its own fields. That makes
 * leg, legDesc the prefix of every CurrentLeg parcel, so a change here shifts the subclass's
 * layout too.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A leg of a contest (a round picked as one): its number and text.
 */
public class Leg implements Parcelable {

    @SerializedName("Leg")
    private int leg;

    @SerializedName("LegDesc")
    private String legDesc;

    public int getLeg() {
        return leg;
    }

    public String getLegDesc() {
        return legDesc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(leg);
        dest.writeString(legDesc);
    }

    protected Leg(Parcel in) {
        leg = in.readInt();
        legDesc = in.readString();
    }

    /**
     * Static fields are hidden rather than overridden, so this CREATOR only ever builds a plain
     * Leg; CurrentLeg declares its own.
     */
    public static final Creator<Leg> CREATOR = new Creator<Leg>() {
        @Override
        public Leg createFromParcel(Parcel in) {
            return new Leg(in);
        }

        @Override
        public Leg[] newArray(int size) {
            return new Leg[size];
        }
    };
}
