package com.dalmenia.betdroid_lib.nativeNetwork.model;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A leg as one entry sees it: whether the entry may still submit picks for it (in the app or only
 * at a betting window) and the selections it offers.
 */
public class CurrentLeg extends Leg {

    @SerializedName("CanSubmitPicks")
    private boolean canSubmitPicks;

    @SerializedName("EposPicksRequired")
    private boolean eposPicksRequired;

    @SerializedName("Selections")
    private List<Detail> selections;

    public boolean isCanSubmitPicks() {
        return canSubmitPicks;
    }

    public boolean isEposPicksRequired() {
        return eposPicksRequired;
    }

    public List<Detail> getSelections() {
        return selections;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte((byte) (canSubmitPicks ? 1 : 0));
        dest.writeByte((byte) (eposPicksRequired ? 1 : 0));
        dest.writeTypedList(selections);
    }

    protected CurrentLeg(Parcel in) {
        super(in);
        canSubmitPicks = in.readByte() != 0;
        eposPicksRequired = in.readByte() != 0;
        selections = in.createTypedArrayList(Detail.CREATOR);
    }

    public static final Creator<CurrentLeg> CREATOR = new Creator<CurrentLeg>() {
        @Override
        public CurrentLeg createFromParcel(Parcel in) {
            return new CurrentLeg(in);
        }

        @Override
        public CurrentLeg[] newArray(int size) {
            return new CurrentLeg[size];
        }
    };
}
