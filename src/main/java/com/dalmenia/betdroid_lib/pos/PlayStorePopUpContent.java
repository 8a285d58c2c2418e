package com.dalmenia.betdroid_lib.pos;

import java.util.HashMap;

/**
 * Sitecore texts of a pop-up, by key.
 */
public class PlayStorePopUpContent {

    private HashMap<String, String> parameters;

    public HashMap<String, String> getParameters() {
        return parameters;
    }
}
