package com.dalmenia.betdroid_lib.network.retrofit2;

/**
 * Hears whether the user's acceptance of the terms (ServiceImpl.acceptTACText) went through, on
 * the main thread.
 */
public interface TACAcceptResponseListener extends ServiceListener {

    void onAcceptSuccess();

    void onAcceptFailure(Exception e);
}
