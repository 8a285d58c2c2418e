package com.dalmenia.betdroid_lib.carousel.view;

/**
 * A carousel item's icon: an icon-font glyph in a colour.
 */
public interface Icon {

    void setIconCode(String iconCode);

    void setTextColor(int color);
}
