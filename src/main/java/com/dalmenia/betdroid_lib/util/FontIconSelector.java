package com.dalmenia.betdroid_lib.util;

/**
 * Picks a sport's glyph in the app's icon font: the sport glyphs lie in a row of the font's
 * private area, in the order of the sport ids.
 */
public class FontIconSelector {

    private static final char FIRST_SPORT_GLYPH = '\ue600';
    private static final int SPORT_GLYPH_COUNT = 0x100;

    public static String getSportCharAsString(int sportId) {
        if (sportId < 0 || sportId >= SPORT_GLYPH_COUNT) {
            // ids outside the row get the first, generic sport glyph
            return String.valueOf(FIRST_SPORT_GLYPH);
        }
        return String.valueOf((char) (FIRST_SPORT_GLYPH + sportId));
    }
}
