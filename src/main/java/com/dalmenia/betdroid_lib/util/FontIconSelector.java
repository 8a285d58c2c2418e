package com.dalmenia.betdroid_lib.util;

import com.dalmenia.betdroid_lib.carousel.CarouselType;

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

    /**
     * The glyph of an icon the CMS names: the icon of the carousel item of that name (for
     * example "casino" or "live_casino"), else the generic sport glyph.
     */
    public String getIcon(String name) {
        for (CarouselType type : CarouselType.values()) {
            if (type.name().equalsIgnoreCase(name)) {
                return type.getIconCode();
            }
        }
        return String.valueOf(FIRST_SPORT_GLYPH);
    }
}
