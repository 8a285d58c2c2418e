/*
 * Holds one lazily created shared instance with three string fields, each written under its
 * @SerializedName key. Callers set the fields separately. A value stays until it is overwritten,
 * so every later log carries the last values set.
 */
package com.dalmenia.kibana.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The biometric login state, one shared instance that its reporters fill before it is logged.
 */
public class KibanaBioMetricEvent {
    private static KibanaBioMetricEvent sInstance;

    @Expose
    @SerializedName("authenticationStatus")
    private String authenticationStatus;
    @Expose
    @SerializedName("enable")
    private String enable;
    @Expose
    @SerializedName("isBioMetricSupported")
    private String isBioMetricSupported;

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized KibanaBioMetricEvent getInstance() {
        if (sInstance == null) {
            sInstance = new KibanaBioMetricEvent();
        }
        return sInstance;
    }

    public void setAuthenticationStatus(String authenticationStatus) {
        this.authenticationStatus = authenticationStatus;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }

    public void setIsBioMetricSupported(String isBioMetricSupported) {
        this.isBioMetricSupported = isBioMetricSupported;
    }
}
