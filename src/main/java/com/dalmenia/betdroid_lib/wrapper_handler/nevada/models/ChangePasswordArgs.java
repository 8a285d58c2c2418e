/*
 * Holds the old and new password of a change request; Gson writes the two fields to JSON under the
 * keys OldPassword and NewPassword.
 */
package com.dalmenia.betdroid_lib.wrapper_handler.nevada.models;

import com.google.gson.annotations.SerializedName;

/**
 * Request body of a password change.
 */
public class ChangePasswordArgs {

    @SerializedName("OldPassword")
    private final String oldPassword;

    @SerializedName("NewPassword")
    private final String newPassword;

    public ChangePasswordArgs(String oldPassword, String newPassword) {
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }
}
