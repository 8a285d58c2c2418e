/*
 * Gson target for the login reply: user name, KYC status, session token and a nested Player.
 * Neither class implements Parcelable, so this object cannot be put into a Bundle as it is. All
 * fields are private with getters only, so Gson is what sets them.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.response;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of a successful Nevada login.
 */
public class PlayerLoginBaseResponse {

    /** The logged-in player. */
    public static class Player {
        /**
         * Boxed Long, so an absent or null "Id" stays null rather than 0; unboxing that null into
         * a long throws NullPointerException.
         */
        @SerializedName("Id")
        private Long id;

        @SerializedName("Email")
        private String email;

        /**
         * Kept as a string exactly as the server sends it; no conversion to a number happens here.
         */
        @SerializedName("CountryId")
        private String countryId;

        public Long getId() {
            return id;
        }

        public String getEmail() {
            return email;
        }

        public String getCountryId() {
            return countryId;
        }
    }

    @SerializedName("UserName")
    private String userName;

    @SerializedName("KycStatus")
    private String kycStatus;

    @SerializedName("SessionToken")
    private String sessionToken;

    @SerializedName("Player")
    private Player player;

    public String getUserName() {
        return userName;
    }

    public String getKycStatus() {
        return kycStatus;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public Player getPlayer() {
        return player;
    }
}
