/*
 * Forwards register, unregister and posting to EventBus.getDefault(), so every AppEventBus
 * instance shares one bus.
 */
package com.dalmenia.betdroid_lib.eventbus;

import de.greenrobot.event.EventBus;

/**
 * The app's event bus over EventBus' default bus.
 */
public class AppEventBus {

    public void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    /**
     * Delivered to subscribers registered through any instance.
     */
    public void sendEvent(Object event) {
        EventBus.getDefault().post(event);
    }
}
