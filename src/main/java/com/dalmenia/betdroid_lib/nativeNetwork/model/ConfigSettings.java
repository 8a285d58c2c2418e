/*
 * Carries the back-end's app settings, which Gson fills by the serialized names, and
 * NetWorkService.getConfigSettings returns them. Two flags arrive as strings and become booleans
 * through Boolean.parseBoolean. Only a case-insensitive "true" counts as set, and a missing or
 * null field gives false. An int limit absent from the answer stays 0.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.model;

import com.google.gson.annotations.SerializedName;

/**
 * The Nevada back-end's settings for the mobile app: currency, login form and password rules.
 */
public class ConfigSettings {

    @SerializedName("MobilePXPCardCurrencyCode")
    private String mobilePXPCardCurrencyCode;

    /** "generic", "custom" or another value (length rule only). */
    @SerializedName("MobileServiceAppPasswordruletype")
    private String mobileServiceAppPasswordruletype;

    /**
     * Kept as the raw string; isMobileServiceAppPasswordIsnumeric reads it as a flag.
     */
    @SerializedName("MobileServiceAppPasswordIsnumeric")
    private String mobileServiceAppPasswordIsnumeric;

    /**
     * A string flag with no raw getter; only isMobileServiceAppEnablePasswordrules reads it.
     */
    @SerializedName("MobileServiceAppEnablePasswordrules")
    private String mobileServiceAppEnablePasswordrules;

    /** The login form's kind of user name: a LoginType name. */
    @SerializedName("MobileServiceAppLoginType")
    private String mobileServiceAppLoginType;

    /**
     * Like the three limits below, an absent value leaves this at 0.
     */
    @SerializedName("LoginUserNameMinLimit")
    private int loginUserNameMinLimit;

    @SerializedName("LoginUserNameMaxLimit")
    private int loginUserNameMaxLimit;

    @SerializedName("LoginPasswordMinLimit")
    private int loginPasswordMinLimit;

    @SerializedName("LoginPasswordMaxLimit")
    private int loginPasswordMaxLimit;

    public String getMobilePXPCardCurrencyCode() {
        return mobilePXPCardCurrencyCode;
    }

    public String getMobileServiceAppPasswordruletype() {
        return mobileServiceAppPasswordruletype;
    }

    public String getMobileServiceAppPasswordIsnumeric() {
        return mobileServiceAppPasswordIsnumeric;
    }

    /**
     * For example, "TRUE" gives true, while "1", "yes" or null give false.
     */
    public boolean isMobileServiceAppPasswordIsnumeric() {
        return Boolean.parseBoolean(mobileServiceAppPasswordIsnumeric);
    }

    /**
     * Same parse as above, so a value such as "Y" leaves the password rules off.
     */
    public boolean isMobileServiceAppEnablePasswordrules() {
        return Boolean.parseBoolean(mobileServiceAppEnablePasswordrules);
    }

    public String getMobileServiceAppLoginType() {
        return mobileServiceAppLoginType;
    }

    public int getLoginUserNameMinLimit() {
        return loginUserNameMinLimit;
    }

    public int getLoginUserNameMaxLimit() {
        return loginUserNameMaxLimit;
    }

    public int getLoginPasswordMinLimit() {
        return loginPasswordMinLimit;
    }

    public int getLoginPasswordMaxLimit() {
        return loginPasswordMaxLimit;
    }
}
