package com.dalmenia.betdroid_lib.search;

/**
 * A sport of the sports offer: its id, name and font icon.
 */
public class Sport {

    private long id;
    private String name;
    private String fontIcon;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getFontIcon() {
        return fontIcon;
    }
}
