package com.dalmenia.betdroid_lib.initialize.loadtask;

/**
 * Hears that the live alerts have been loaded from the back-end.
 */
public interface LiveAlertsObtainListener {

    void onLiveAlertsLoaded();
}
