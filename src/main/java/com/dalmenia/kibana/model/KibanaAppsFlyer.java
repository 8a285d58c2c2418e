/*
 * Collects AppsFlyer payload strings under six JSON keys, from successfulDeposit to nonOrganic.
 * Each builder setter fills exactly one slot. build copies the builder's current values into a new
 * object. Slots that were never set stay null, and Gson leaves them out by default.
 */
package com.dalmenia.kibana.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * AppsFlyer payloads copied to Kibana, one slot per kind.
 */
public class KibanaAppsFlyer {
    @Expose
    @SerializedName("successfulDeposit")
    private String successfulDeposit;
    @Expose
    @SerializedName("successfulRegistration")
    private String successfulRegistration;
    @Expose
    @SerializedName("successfulBetPlacement")
    private String successfulBetPlacement;
    @Expose
    @SerializedName("userLogin")
    private String userLogin;
    @Expose
    @SerializedName("organic")
    private String organic;
    @Expose
    @SerializedName("nonOrganic")
    private String nonOrganic;

    private KibanaAppsFlyer(AppsFlyerBuilder builder) {
        this.successfulDeposit = builder.successfulDeposit;
        this.successfulRegistration = builder.successfulRegistration;
        this.successfulBetPlacement = builder.successfulBetPlacement;
        this.userLogin = builder.userLogin;
        this.organic = builder.organic;
        this.nonOrganic = builder.nonOrganic;
    }

    public static class AppsFlyerBuilder {
        private String successfulDeposit;
        private String successfulRegistration;
        private String successfulBetPlacement;
        private String userLogin;
        private String organic;
        private String nonOrganic;

        /**
         * Calling a setter twice keeps only the last payload. Each setter returns the builder for
         * chaining.
         */
        public AppsFlyerBuilder handleSuccessfulDeposit(String payload) {
            this.successfulDeposit = payload;
            return this;
        }

        public AppsFlyerBuilder handleSuccessfulRegistration(String payload) {
            this.successfulRegistration = payload;
            return this;
        }

        public AppsFlyerBuilder handleSuccessfulBetPlacement(String payload) {
            this.successfulBetPlacement = payload;
            return this;
        }

        public AppsFlyerBuilder handleUserLogin(String payload) {
            this.userLogin = payload;
            return this;
        }

        /**
         * organic and nonOrganicPayLoad fill the organic and nonOrganic keys. Both may be set on
         * the same object, since nothing here makes them exclusive.
         */
        public AppsFlyerBuilder organic(String payload) {
            this.organic = payload;
            return this;
        }

        public AppsFlyerBuilder nonOrganicPayLoad(String payload) {
            this.nonOrganic = payload;
            return this;
        }

        public KibanaAppsFlyer build() {
            return new KibanaAppsFlyer(this);
        }
    }
}
