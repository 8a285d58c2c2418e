package com.dalmenia.betdroid_lib.initialize.loadtask;

import com.dalmenia.betdroid_lib.pos.PosData;

/**
 * Hears the POS data loaded after login (null when it could not be loaded or the user logged out).
 */
public interface PostLoginPosDataObtainListener {

    void onDataLoaded(PosData posData);
}
