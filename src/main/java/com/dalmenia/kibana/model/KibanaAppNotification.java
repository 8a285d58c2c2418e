package com.dalmenia.kibana.model;

/**
 * The push notification state, one shared instance.
 */
public class KibanaAppNotification {
    private static KibanaAppNotification sInstance;

    public static synchronized KibanaAppNotification getInstance() {
        if (sInstance == null) {
            sInstance = new KibanaAppNotification();
        }
        return sInstance;
    }
}
