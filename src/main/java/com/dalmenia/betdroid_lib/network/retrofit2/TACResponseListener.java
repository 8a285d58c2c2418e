package com.dalmenia.betdroid_lib.network.retrofit2;

import com.dalmenia.betdroid_lib.pos.TacContent;

/**
 * Hears the terms and conditions that ServiceImpl.loadTACText loaded, on the main thread.
 */
public interface TACResponseListener extends ServiceListener {

    void onSuccess(TacContent tac);

    void onFailure(Exception e);
}
