/*
 * Plain holder for a group of settings: an enabled switch, a CCB flag, a minimum sync count, a
 * numeric region, a stream name, and several string ids, keys and tokens with an expiration
 * string. Values go in through setters and come out through getters with no checks, conversion or
 * copying. The fields are not volatile, and toString renders most of them on one line.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

public class KensisConfig {

    private boolean enabled;
    private boolean CCBEnabled;
    /**
     * Both ints start at 0 until set; region is a bare number with no range check here.
     */
    private int minSyncCount;
    private int region;
    private String stream;
    private String accessId;
    private String secretKey;
    private String POOL_ID_PROD;
    private String identityId;
    private String sessionToken;
    /**
     * The expiration is kept as an unparsed string, so its format is left to whoever reads it.
     */
    private String expirationDate;

    public String getAccessId() {
        return accessId;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public String getIdentityId() {
        return identityId;
    }

    public int getMinSyncCount() {
        return minSyncCount;
    }

    public String getPOOL_ID_PROD() {
        return POOL_ID_PROD;
    }

    public int getRegion() {
        return region;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public String getStream() {
        return stream;
    }

    public boolean isCCBEnabled() {
        return CCBEnabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setAccessId(String accessId) {
        this.accessId = accessId;
    }

    public void setCCBEnabled(boolean CCBEnabled) {
        this.CCBEnabled = CCBEnabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public void setIdentityId(String identityId) {
        this.identityId = identityId;
    }

    public void setMinSyncCount(int minSyncCount) {
        this.minSyncCount = minSyncCount;
    }

    public void setPOOL_ID_PROD(String POOL_ID_PROD) {
        this.POOL_ID_PROD = POOL_ID_PROD;
    }

    public void setRegion(int region) {
        this.region = region;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public void setStream(String stream) {
        this.stream = stream;
    }

    @Override
    public String toString() {
        // Builds a name=value listing with string values in single quotes and unset strings shown
        // as null; CCBEnabled is not part of the output.
        return "KensisConfig{" +
                "enabled=" + enabled +
                ", minSyncCount=" + minSyncCount +
                ", region=" + region +
                ", stream='" + stream + '\'' +
                ", accessId='" + accessId + '\'' +
                ", secretKey='" + secretKey + '\'' +
                ", POOL_ID_PROD='" + POOL_ID_PROD + '\'' +
                ", identityId='" + identityId + '\'' +
                ", sessionToken='" + sessionToken + '\'' +
                ", expirationDate='" + expirationDate + '\'' +
                '}';
    }
}
