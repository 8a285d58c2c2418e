package com.dalmenia.betdroid_lib.live_alerts;

import com.dalmenia.betdroid_lib.R;

/**
 * The kinds of live alerts an event can send. The top ones are the most important.
 */
public enum LiveAlert {
    KICK_OFF(R.string.live_alert_kick_off, false),
    GOAL(R.string.live_alert_goal, true),
    RED_CARD(R.string.live_alert_red_card, true),
    PENALTY(R.string.live_alert_penalty, true),
    YELLOW_CARD(R.string.live_alert_yellow_card, false),
    CORNER(R.string.live_alert_corner, false),
    FULL_TIME(R.string.live_alert_full_time, true);

    private final int mTitleID;
    private final boolean mTop;

    LiveAlert(int titleID, boolean top) {
        mTitleID = titleID;
        mTop = top;
    }

    public int getTitleID() {
        return mTitleID;
    }

    public boolean isTop() {
        return mTop;
    }
}
