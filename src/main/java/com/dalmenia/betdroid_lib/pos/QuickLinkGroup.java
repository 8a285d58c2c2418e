package com.dalmenia.betdroid_lib.pos;

/**
 * A group of home page quick links, keyed by its type in SiteCoreData.
 */
public class QuickLinkGroup {

    /**
     * The kinds of quick link groups.
     */
    public enum Type {
    }
}
