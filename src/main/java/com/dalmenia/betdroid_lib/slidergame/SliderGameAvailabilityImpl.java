package com.dalmenia.betdroid_lib.slidergame;

import com.dalmenia.betdroid_lib.BetdroidApplication;

/**
 * Whether the brand offers the slider games.
 */
public class SliderGameAvailabilityImpl {

    public boolean isAvailable() {
        return BetdroidApplication.instance().getBrandConfig().isSupportSliderGames();
    }
}
