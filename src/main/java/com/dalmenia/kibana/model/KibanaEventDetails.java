/*
 * Envelope handed to KinesisLogger.logKibanaEvent, holding one slot per event category under the
 * JSON key named in each SerializedName. Every single-argument constructor fills exactly one of
 * the eleven slots and leaves the rest null; KibanaEventTracker builds one envelope per logged
 * event this way. Only the API details, app analytics, web view error, auto-login and biometric
 * slots also have setters and getters, so only those can be filled after construction or read
 * back.
 */
package com.dalmenia.kibana.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class KibanaEventDetails {
    @Expose
    @SerializedName("appAnalytics")
    private KibanaAppAnalyticsEvent mKibanaAppAnalyticsEvent;

    /**
     * The language, notification, AppsFlyer, permission, geo-restriction and CCB slots have
     * neither getter nor setter; their constructors are the only way to set them.
     */
    @Expose
    @SerializedName("language")
    private KibanaAppLanguage kibanaAppLanguage;

    @Expose
    @SerializedName("apiDetails")
    private KibanaAPIDetailsEvent apiDetails;

    @Expose
    @SerializedName("webViewErrors")
    private KibanaWebViewErrors mWebViewErrors;

    @Expose
    @SerializedName("notifications")
    private KibanaAppNotification kibanaAppNotification;

    @Expose
    @SerializedName("appsflyer")
    private KibanaAppsFlyer kibanaAppsFlyer;

    @Expose
    @SerializedName("permissions")
    private KibanaAppPermission kibanaAppPermission;

    @Expose
    @SerializedName("geoRestriction")
    private KibanaGeoRestriction kibanaGeoRestriction;

    @Expose
    @SerializedName("ccbEvents")
    private KibanaCCBEvent kibanaCCBEvent;

    @Expose
    @SerializedName("autoLogin")
    private  KibanaAutoLoginEvent mKibanaAutoLoginEvent;

    @Expose
    @SerializedName("biometric")
    private  KibanaBioMetricEvent mKibanaBioMetricEvent;

    /**
     * Leaves all eleven slots null; an instance made this way carries no event data until one of
     * the setters is called.
     */
    public KibanaEventDetails() {
        super();
    }

    /**
     * Constructors are overloaded by argument type, so the category is chosen at compile time;
     * passing a bare null literal matches several overloads and does not compile.
     */
    public KibanaEventDetails(KibanaWebViewErrors webViewErrors) {
        this.mWebViewErrors = webViewErrors;
    }

    public KibanaAPIDetailsEvent getApiDetails() {
        return apiDetails;
    }

    public KibanaEventDetails(KibanaAppAnalyticsEvent appAnalyticsEvent) {
        this.mKibanaAppAnalyticsEvent = appAnalyticsEvent;
    }

    public KibanaEventDetails(KibanaAppLanguage kibanaAppLanguage) {
        this.kibanaAppLanguage = kibanaAppLanguage;
    }

    public KibanaEventDetails(KibanaAppNotification kibanaAppNotification) {
        this.kibanaAppNotification = kibanaAppNotification;
    }

    public KibanaEventDetails(KibanaAppsFlyer kibanaAppsFlyer) {
        this.kibanaAppsFlyer = kibanaAppsFlyer;
    }

    public KibanaEventDetails(KibanaAppPermission kibanaAppPermission) {
        this.kibanaAppPermission = kibanaAppPermission;
    }

    public KibanaEventDetails(KibanaGeoRestriction kibanaGeoRestriction) {
        this.kibanaGeoRestriction = kibanaGeoRestriction;
    }

    public KibanaEventDetails(KibanaCCBEvent kibanaCCBEvent) {
        this.kibanaCCBEvent = kibanaCCBEvent;
    }

    /**
     * Used by KibanaEventTracker.sendAPIEvent, which passes the caller's event through unchanged.
     */
    public KibanaEventDetails(KibanaAPIDetailsEvent apiDetails) {
        this.apiDetails = apiDetails;
    }

    public KibanaAppAnalyticsEvent getKibanaAppAnalyticsEvent() {
        return mKibanaAppAnalyticsEvent;
    }

    public KibanaWebViewErrors getWebViewErrors() {
        return mWebViewErrors;
    }

    public void setApiDetails(KibanaAPIDetailsEvent apiDetails) {
        this.apiDetails = apiDetails;
    }

    public void setKibanaAppAnalyticsEvent(KibanaAppAnalyticsEvent appAnalyticsEvent) {
        this.mKibanaAppAnalyticsEvent = appAnalyticsEvent;
    }

    public void setWebViewErrors(KibanaWebViewErrors webViewErrors) {
        this.mWebViewErrors = webViewErrors;
    }

    public void setKibanaAutoLoginEvent(KibanaAutoLoginEvent autoLoginEvent) {
        this.mKibanaAutoLoginEvent = autoLoginEvent;
    }

    public KibanaAutoLoginEvent getKibanaAutoLoginEvent() {
        return mKibanaAutoLoginEvent;
    }

    public KibanaEventDetails(KibanaAutoLoginEvent autoLoginEvent) {
        this.mKibanaAutoLoginEvent = autoLoginEvent;
    }

    public  KibanaBioMetricEvent getKibanaBioMetricEvent() {
        return mKibanaBioMetricEvent;
    }

    public void setKibanaBioMetricEvent(KibanaBioMetricEvent bioMetricEvent) {
        this.mKibanaBioMetricEvent = bioMetricEvent;
    }

    public KibanaEventDetails(KibanaBioMetricEvent bioMetricEvent) {
        this.mKibanaBioMetricEvent = bioMetricEvent;
    }
}
