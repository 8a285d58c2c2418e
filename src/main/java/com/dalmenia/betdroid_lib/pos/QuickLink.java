package com.dalmenia.betdroid_lib.pos;

/**
 * One quick link from sitecore: its title, the name of its font icon and the link (a deep link or
 * web address) it opens.
 */
public class QuickLink {

    private String title;
    private String icon;
    private String link;

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getLink() {
        return link;
    }
}
