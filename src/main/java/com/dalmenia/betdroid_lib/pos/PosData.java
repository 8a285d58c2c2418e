package com.dalmenia.betdroid_lib.pos;

/**
 * The player's POS/CRM data loaded after login (Gson).
 */
public class PosData {

    private Integer myBonusesCount;

    public Integer getMyBonusesCount() {
        return myBonusesCount;
    }
}
