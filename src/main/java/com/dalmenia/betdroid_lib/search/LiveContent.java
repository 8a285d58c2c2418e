package com.dalmenia.betdroid_lib.search;

import com.dalmenia.betdroid_lib.BetdroidApplication;

/**
 * The live part of a sport, as the content a bet search page shows.
 */
public class LiveContent extends TournamentsContent {

    public LiveContent() {
        setLive(true);
    }

    @Override
    public String getFontIcon() {
        return BetdroidApplication.instance().getBrandConfig().getLiveIcon();
    }
}
