package com.dalmenia.betdroid_lib.eventbus;

/**
 * Hears ListUpdateEvents on the main thread (EventBus calls the method by its name).
 */
public interface ListUpdateListener {

    void onEventMainThread(ListUpdateEvent event);
}
