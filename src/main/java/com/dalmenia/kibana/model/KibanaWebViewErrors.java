/*
 * Records a failed WebView load as url, errorCode and errorMsg strings under those JSON keys. The
 * builder takes values in any order, and build copies them into a new object, leaving unset ones
 * null. build does not reset the builder, so it can be reused.
 */
package com.dalmenia.kibana.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A page that failed to load in a WebView.
 */
public class KibanaWebViewErrors {
    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("errorCode")
    private String errorCode;
    @Expose
    @SerializedName("errorMsg")
    private String errorMsg;

    /**
     * Reachable only through WebViewErrBuilder.build, which copies the builder's fields at that
     * moment.
     */
    private KibanaWebViewErrors(WebViewErrBuilder builder) {
        this.url = builder.url;
        this.errorCode = builder.errorCode;
        this.errorMsg = builder.errorMsg;
    }

    public static class WebViewErrBuilder {
        private String url;
        private String errorCode;
        private String errorMsg;

        public WebViewErrBuilder url(String url) {
            this.url = url;
            return this;
        }

        public WebViewErrBuilder errorCode(String errorCode) {
            this.errorCode = errorCode;
            return this;
        }

        public WebViewErrBuilder errorMsg(String errorMsg) {
            this.errorMsg = errorMsg;
            return this;
        }

        public KibanaWebViewErrors build() {
            return new KibanaWebViewErrors(this);
        }
    }
}
