package com.dalmenia.betdroid_lib.pos;

/**
 * The terms and conditions the signed-in user has to accept, as the POS server gives them.
 */
public class TacContent {

    private String title;
    private String text;

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }
}
