package com.dalmenia.betdroid_lib.search;

/**
 * Content that a page can show: its id, name, font icon and whether it is today's or live.
 */
public interface AbstractContent {

    Long getId();

    void setId(Long id);

    String getName();

    void setName(String name);

    String getFontIcon();

    boolean isToday();

    void setToday(boolean isToday);

    boolean isLive();

    void setLive(boolean isLive);
}
