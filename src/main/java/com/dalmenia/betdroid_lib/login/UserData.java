/*
 * Holds four strings about the signed-in user, set once by the constructor and only read after
 * that; Authorize.login builds one from the server's login answer and onLoggedIn keeps it.
 */
package com.dalmenia.betdroid_lib.login;

/**
 * The signed-in user's data, as the login answer gives it.
 */
public class UserData {

    private String userName;
    private String email;
    private String countryId;
    private String ipAddress;

    /**
     * Values are kept as given, nulls included.
     */
    public UserData(String userName, String email, String countryId, String ipAddress) {
        this.userName = userName;
        this.email = email;
        this.countryId = countryId;
        this.ipAddress = ipAddress;
    }

    public String getUserName() {
        return userName;
    }

    public String getEmailAddress() {
        return email;
    }

    public String getCountryId() {
        return countryId;
    }

    public String getIpAddress() {
        return ipAddress;
    }
}
