package com.dalmenia.betdroid_lib.pos;

import java.util.HashMap;

/**
 * Sitecore texts of a pop-up, by key.
 */
public class OSPrimersPopUpContent {

    private HashMap<String, Object> parameters;

    public HashMap<String, Object> getParameters() {
        return parameters;
    }
}
