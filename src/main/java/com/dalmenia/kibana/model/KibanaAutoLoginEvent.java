/*
 * Creates a single shared instance on the first getInstance call, and the synchronized method
 * keeps two threads from each creating one.
 */
package com.dalmenia.kibana.model;

/**
 * The auto-login state, one shared instance.
 */
public class KibanaAutoLoginEvent {
    private static KibanaAutoLoginEvent sInstance;

    public static synchronized KibanaAutoLoginEvent getInstance() {
        if (sInstance == null) {
            sInstance = new KibanaAutoLoginEvent();
        }
        return sInstance;
    }
}
