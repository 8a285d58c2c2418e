package com.dalmenia.betdroid_lib.nativeNetwork.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of the pool standings call: the pool and its places, best first.
 */
public class GetStandings {

    @SerializedName("Pool")
    private Pool pool;

    @SerializedName("Places")
    private List<Place> places;

    public Pool getPool() {
        return pool;
    }

    public List<Place> getPlaces() {
        return places;
    }
}
