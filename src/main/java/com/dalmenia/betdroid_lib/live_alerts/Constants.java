package com.dalmenia.betdroid_lib.live_alerts;

/**
 * Constants of the my-alerts screen.
 */
public final class Constants {

    /**
     * The placeholder alert above the first level: the key of the my-alerts start page.
     */
    public static final MyAlert EMPTY_ALERT = new MyAlert("", 0, "");

    /**
     * The level of an event's own page, which lists its kinds of live alerts. It is below the
     * alert levels, so it has no index among them.
     */
    public static final String LIVE_ALERTS_LEVEL = "livealerts";

    private Constants() {
    }
}
