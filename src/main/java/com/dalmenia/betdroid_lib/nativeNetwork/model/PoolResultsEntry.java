/*
 * One row of a pool's standings, filled by Gson from JSON. PoolResultsItem copies its place when
 * it wraps an entry for the results list. It has no setters and no Parcel support, so its values
 * come only from deserialization.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.model;

import com.google.gson.annotations.SerializedName;

/**
 * One entry's line in a pool's standings.
 */
public class PoolResultsEntry {

    @SerializedName("EntryId")
    private long entryId;

    @SerializedName("EntryDesc")
    private String entryDesc;

    @SerializedName("IdPlayer")
    private int idPlayer;

    @SerializedName("Place")
    private int place;

    @SerializedName("WinCount")
    private int winCount;

    @SerializedName("LossCount")
    private int lossCount;

    /**
     * A double, unlike the int points of Detail, so fractional point totals are kept.
     */
    @SerializedName("Points")
    private double points;

    public String getEntryDesc() {
        return entryDesc;
    }

    public int getIdPlayer() {
        return idPlayer;
    }

    public int getPlace() {
        return place;
    }

    public int getWinCount() {
        return winCount;
    }

    public int getLossCount() {
        return lossCount;
    }

    public double getPoints() {
        return points;
    }
}
