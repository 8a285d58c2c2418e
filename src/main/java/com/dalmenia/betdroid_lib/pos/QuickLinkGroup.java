package com.dalmenia.betdroid_lib.pos;

import java.util.List;

/**
 * A group of home page quick links, keyed by its type in SiteCoreData.
 */
public class QuickLinkGroup {

    public enum Type {
        // The lobby's quick links
        HOME
    }

    private List<QuickLink> quickLinks;

    public List<QuickLink> getQuickLinks() {
        return quickLinks;
    }
}
