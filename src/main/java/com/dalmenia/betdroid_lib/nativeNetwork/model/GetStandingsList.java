package com.dalmenia.betdroid_lib.nativeNetwork.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of the contest standings list call: the contests and, apart, the pools of each.
 */
public class GetStandingsList {

    @SerializedName("Contests")
    private List<Contest> contests;

    @SerializedName("Pools")
    private List<Pool> pools;

    public List<Contest> getContests() {
        return contests;
    }

    public List<Pool> getPools() {
        return pools;
    }
}
