/*
 * Holds one app analytics record: a status text, a nested click action, a screen-view string and a
 * launch time. Builder gathers the values, and build copies them into a new object. Gson writes
 * clickActions as a nested object carrying its feature and userAction keys.
 */
package com.dalmenia.kibana.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * App analytics section of an event: the app's state, a click, a screen view or the launch time.
 * Only what the builder was given is set.
 */
public class KibanaAppAnalyticsEvent {
    @Expose
    @SerializedName("appStatus")
    private String appStatus;
    @Expose
    @SerializedName("clickActions")
    private KibanaClickActionEvent clickActions;
    @Expose
    @SerializedName("screenViews")
    private String screenViews;
    /**
     * A boxed Long, so an unset launch time stays null and its key is left out. The setter takes a
     * primitive, so null can't be passed in, and setLaunchTime(0) still writes 0.
     */
    @Expose
    @SerializedName("launchTime")
    private Long launchTime;

    private KibanaAppAnalyticsEvent(Builder builder) {
        this.appStatus = builder.appStatus;
        this.clickActions = builder.clickActions;
        this.screenViews = builder.screenViews;
        this.launchTime = builder.launchTime;
    }

    public static class Builder {
        private String appStatus;
        private KibanaClickActionEvent clickActions;
        private String screenViews;
        private Long launchTime;

        public Builder setAppStatus(String appStatus) {
            this.appStatus = appStatus;
            return this;
        }

        public Builder setClickActions(KibanaClickActionEvent clickActions) {
            this.clickActions = clickActions;
            return this;
        }

        public Builder setScreenViews(String screenViews) {
            this.screenViews = screenViews;
            return this;
        }

        public Builder setLaunchTime(long launchTime) {
            this.launchTime = launchTime;
            return this;
        }

        public KibanaAppAnalyticsEvent build() {
            return new KibanaAppAnalyticsEvent(this);
        }
    }
}
