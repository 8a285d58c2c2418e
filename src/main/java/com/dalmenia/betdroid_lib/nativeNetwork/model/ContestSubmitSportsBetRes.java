/*
 * Holds the server's reply to a picks submission as Gson reads it, and moves it between components
 * as a Parcel. The fields are written and read in the order soldDt, etsn, wager. The nested Wager
 * goes through its own Parcelable code, so changes to Wager's parcel layout travel with it.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of a picks submission: when it was sold, its ticket number and the wager made.
 */
public class ContestSubmitSportsBetRes implements Parcelable {

    /**
     * Kept as the raw string the server sends; no date parsing happens here.
     */
    @SerializedName("SoldDt")
    private String soldDt;

    @SerializedName("ETSN")
    private String etsn;

    @SerializedName("Wager")
    private Wager wager;

    public String getSoldDt() {
        return soldDt;
    }

    public String getETSN() {
        return etsn;
    }

    public Wager getWager() {
        return wager;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(soldDt);
        dest.writeString(etsn);
        // writeParcelable stores the Wager's class name ahead of its data, and a null wager is
        // written as null and read back as null.
        dest.writeParcelable(wager, flags);
    }

    protected ContestSubmitSportsBetRes(Parcel in) {
        soldDt = in.readString();
        etsn = in.readString();
        // The Wager class loader lets readParcelable resolve the class name stored by
        // writeParcelable when another component reads the Parcel.
        wager = in.readParcelable(Wager.class.getClassLoader());
    }

    public static final Creator<ContestSubmitSportsBetRes> CREATOR = new Creator<ContestSubmitSportsBetRes>() {
        @Override
        public ContestSubmitSportsBetRes createFromParcel(Parcel in) {
            return new ContestSubmitSportsBetRes(in);
        }

        @Override
        public ContestSubmitSportsBetRes[] newArray(int size) {
            return new ContestSubmitSportsBetRes[size];
        }
    };
}
