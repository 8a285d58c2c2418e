package com.dalmenia.betdroid_lib.login;

import com.dalmenia.betdroid_lib.brandconfig.AppConfig;

/**
 * The signed-in session: its SSO token and when it began.
 */
public class Session {

    private static final Session INSTANCE = new Session();

    private String mSsoToken;
    private long mLoginTime;

    public static Session instance() {
        return INSTANCE;
    }

    void start(String ssoToken) {
        mSsoToken = ssoToken;
        mLoginTime = System.currentTimeMillis();
    }

    void clear() {
        mSsoToken = null;
        mLoginTime = 0;
    }

    public String getSsoTokenString() {
        return mSsoToken;
    }

    public long getLoginTime() {
        return mLoginTime;
    }

    /**
     * @return whether the lists show how long the user has been logged in
     */
    public boolean needLoginDurationTime() {
        return mSsoToken != null && AppConfig.instance().getFeaturesConfig().isDisplayLoginDuration();
    }
}
