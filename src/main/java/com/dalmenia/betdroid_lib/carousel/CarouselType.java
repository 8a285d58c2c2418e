package com.dalmenia.betdroid_lib.carousel;

import com.dalmenia.betdroid_lib.R;

/**
 * The kinds of carousel items: each has its label (a string resource) and its icon-font glyph.
 * Items are stored by the constant's name.
 */
public enum CarouselType {
    TODAY(R.string.carousel_today, "\ue900"),
    LIVE(R.string.carousel_live, "\ue901"),
    SPORTS(R.string.carousel_sports, "\ue902"),
    PROMOTIONS(R.string.carousel_promotions, "\ue903"),
    FAVOURITES(R.string.carousel_favourites, "\ue904"),
    BETSLIP(R.string.carousel_betslip, "\ue905"),
    LOBBY(R.string.carousel_lobby, "\ue906"),
    CASINO(R.string.carousel_casino, "\ue907"),
    LIVE_CASINO(R.string.carousel_live_casino, "\ue908"),
    SEARCH(R.string.carousel_search, "\ue909"),
    EDIT(R.string.carousel_edit, "\ue90a"),
    SLIDER_GAME(R.string.carousel_slider_game, "\ue90b"),
    TOP_SPORT(R.string.carousel_top_sport, "\ue90c"),
    TOURNAMENT(R.string.carousel_tournament, "\ue999"),
    LOGIN(R.string.carousel_login, "\ue90d"),
    EVENT(R.string.carousel_event, "\ue90e");

    public final int mNameID;
    private final String mIconCode;

    CarouselType(int nameID, String iconCode) {
        mNameID = nameID;
        mIconCode = iconCode;
    }

    public String getIconCode() {
        return mIconCode;
    }
}
