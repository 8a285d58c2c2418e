/*
 * Builds the language section of an event from four strings under the appLang, deviceLang,
 * defaultLang and supportedLang keys. LanguageBuilder's chained setters can be called in any
 * order, and build copies their current values. Languages that were never set stay null, and
 * Gson's default settings leave null keys out of the JSON.
 */
package com.dalmenia.kibana.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The app's, the device's, the default and the supported languages.
 */
public class KibanaAppLanguage {
    @Expose
    @SerializedName("appLang")
    private String appLang;
    @Expose
    @SerializedName("deviceLang")
    private String deviceLang;
    @Expose
    @SerializedName("defaultLang")
    private String defaultLang;
    /**
     * A single string, not a list, so callers pass all supported languages in one value.
     */
    @Expose
    @SerializedName("supportedLang")
    private String supportedLang;

    /**
     * Reachable only through LanguageBuilder.build.
     */
    private KibanaAppLanguage(LanguageBuilder builder) {
        this.appLang = builder.appLang;
        this.deviceLang = builder.deviceLang;
        this.defaultLang = builder.defaultLang;
        this.supportedLang = builder.supportedLang;
    }

    public static class LanguageBuilder {
        private String appLang;
        private String deviceLang;
        private String defaultLang;
        private String supportedLang;

        public LanguageBuilder appLang(String appLang) {
            this.appLang = appLang;
            return this;
        }

        public LanguageBuilder deviceLang(String deviceLang) {
            this.deviceLang = deviceLang;
            return this;
        }

        public LanguageBuilder defaultLang(String defaultLang) {
            this.defaultLang = defaultLang;
            return this;
        }

        public LanguageBuilder supportedLang(String supportedLang) {
            this.supportedLang = supportedLang;
            return this;
        }

        public KibanaAppLanguage build() {
            return new KibanaAppLanguage(this);
        }
    }
}
