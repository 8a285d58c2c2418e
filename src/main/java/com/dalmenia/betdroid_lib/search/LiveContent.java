package com.dalmenia.betdroid_lib.search;

import com.dalmenia.betdroid_lib.BetdroidApplication;

/**
 * The live part of a sport, as the content a bet search page shows.
 */
public class LiveContent implements AbstractContent {

    private Long id;
    private String name;
    private boolean isToday;
    private boolean isLive = true;

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getFontIcon() {
        return BetdroidApplication.instance().getBrandConfig().getLiveIcon();
    }

    @Override
    public boolean isToday() {
        return isToday;
    }

    @Override
    public void setToday(boolean isToday) {
        this.isToday = isToday;
    }

    @Override
    public boolean isLive() {
        return isLive;
    }

    @Override
    public void setLive(boolean isLive) {
        this.isLive = isLive;
    }
}
