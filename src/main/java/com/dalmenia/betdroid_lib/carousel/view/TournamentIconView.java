package com.dalmenia.betdroid_lib.carousel.view;

import android.content.Context;

/**
 * The icon of a tournament item: the tournament glyph.
 */
public class TournamentIconView extends IconView {

    public TournamentIconView(Context context) {
        super(context);
    }
}
