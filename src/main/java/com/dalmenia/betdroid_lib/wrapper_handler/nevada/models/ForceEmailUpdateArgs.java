package com.dalmenia.betdroid_lib.wrapper_handler.nevada.models;

import com.google.gson.annotations.SerializedName;

/**
 * Request body of the forced e-mail update: the account and its password identify the player.
 */
public class ForceEmailUpdateArgs {

    /** True when the player had no e-mail and enters a new one. */
    @SerializedName("IsNewEmail")
    private final boolean isNewEmail;

    @SerializedName("Email")
    private final String email;

    @SerializedName("Password")
    private final String password;

    @SerializedName("AcctNumber")
    private final String acctNumber;

    public ForceEmailUpdateArgs(boolean isNewEmail, String email, String password, String acctNumber) {
        this.isNewEmail = isNewEmail;
        this.email = email;
        this.password = password;
        this.acctNumber = acctNumber;
    }
}
