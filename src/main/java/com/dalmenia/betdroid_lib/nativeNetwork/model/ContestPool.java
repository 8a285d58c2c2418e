package com.dalmenia.betdroid_lib.nativeNetwork.model;

import java.util.List;

/**
 * A contest's name with its pools: one group of the standings list.
 */
public class ContestPool {

    private final String contestName;
    private final List<Pool> pools;

    public ContestPool(String contestName, List<Pool> pools) {
        this.contestName = contestName;
        this.pools = pools;
    }

    public String getContestName() {
        return contestName;
    }

    public List<Pool> getPools() {
        return pools;
    }
}
