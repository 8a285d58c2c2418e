package com.dalmenia.betdroid_lib.nativeNetwork.model;

import com.google.gson.annotations.SerializedName;

/**
 * One pool of a contest: the legs it counts (StartLeg to EndLeg) and its status.
 */
public class Pool {

    @SerializedName("Id")
    private long id;

    @SerializedName("ContestId")
    private long contestId;

    @SerializedName("PoolDesc")
    private String poolDesc;

    @SerializedName("PoolStatus")
    private String poolStatus;

    public long getId() {
        return id;
    }

    public long getContestId() {
        return contestId;
    }

    public String getPoolDesc() {
        return poolDesc;
    }

    public String getPoolStatus() {
        return poolStatus;
    }
}
