package com.dalmenia.betdroid_lib.ui.view.gameresult;

/**
 * The check animation of a result cell, by the id the GameResultView animationType attribute
 * gives: a circle growing from the touch point, or a fill whose edges pulse by the amplitude.
 */
public enum AnimationType {
    REVEAL(0),
    PULSE(1);

    private final int mId;

    AnimationType(int id) {
        mId = id;
    }

    /**
     * @return the type with that id, REVEAL for an unknown id
     */
    public static AnimationType withId(int id) {
        for (AnimationType type : values()) {
            if (type.mId == id) {
                return type;
            }
        }
        return REVEAL;
    }
}
