/*
 * Carousel entry of type TOURNAMENT that uses a tournament key for identity and JSON, and also
 * holds the full tournament data when it is built from that data. Every instance gets one fixed
 * icon code. The content description wraps whatever tournament data the item holds and is built
 * new on each call.
 */
package com.dalmenia.betdroid_lib.carousel.item;

import com.dalmenia.betdroid_lib.carousel.CarouselType;
import com.dalmenia.betdroid_lib.content_description.ContentDescTournament;
import com.dalmenia.betdroid_lib.pos.tournament.TournamentData;

import org.json.JSONException;
import org.json.JSONObject;

public class TournamentCarouselItem extends DefaultCarouselItem {

    private static final String JSON_TOURNAMENT_KEY = "tournament_key";

    private String mTournamentKey;
    private TournamentData mTournamentData;

    public TournamentCarouselItem(TournamentData tournamentData) {
        // Each tournament item uses this same fixed icon code, whatever the tournament.
        super(CarouselType.TOURNAMENT, tournamentData.getName(), "\ue999");
        mTournamentData = tournamentData;
        mTournamentKey = tournamentData.getTournamentKey();
    }

    public TournamentCarouselItem(String json) throws JSONException {
        super(json);
        // Restores only the key, and mTournamentData stays null: getTournamentName gives the
        // stored name, and getContentDescription describes a page without tournament data.
        mTournamentKey = (new JSONObject(json)).getString(JSON_TOURNAMENT_KEY);
    }

    @Override
    public boolean equals(Object o) {
        // Compared by tournament key only, by calling equals on the other item's key; name and
        // data are ignored.
        return o instanceof TournamentCarouselItem && ((TournamentCarouselItem) o).getTournamentKey().equals(mTournamentKey);
    }

    @Override
    public void fillJsonObject(JSONObject jsonObject) throws JSONException {
        super.fillJsonObject(jsonObject);
        jsonObject.put(JSON_TOURNAMENT_KEY, mTournamentKey);
    }

    public String getTournamentKey() {
        return mTournamentKey;
    }

    public String getTournamentName() {
        return getName();
    }

    @Override
    public ContentDescTournament getContentDescription() {
        // Passes the held data as it is, so an item restored from JSON passes null here.
        return new ContentDescTournament(mTournamentData);
    }
}
