package com.dalmenia.betdroid_lib.nativeNetwork.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of the entry details call: the entry's contest and number in it, its finished legs, the
 * open leg (null when none) and its wagers of every leg.
 */
public class GetEntryDetails {

    @SerializedName("Contest")
    private Contest contest;

    @SerializedName("EntrySeq")
    private int entrySeq;

    @SerializedName("PreviousLegs")
    private List<CurrentLeg> previousLegs;

    @SerializedName("CurrentLeg")
    private CurrentLeg currentLeg;

    @SerializedName("Wagers")
    private List<Wager> wagers;

    public Contest getContest() {
        return contest;
    }

    public int getEntrySeq() {
        return entrySeq;
    }

    public List<CurrentLeg> getPreviousLegs() {
        return previousLegs;
    }

    public CurrentLeg getCurrentLeg() {
        return currentLeg;
    }

    public List<Wager> getWagers() {
        return wagers;
    }
}
