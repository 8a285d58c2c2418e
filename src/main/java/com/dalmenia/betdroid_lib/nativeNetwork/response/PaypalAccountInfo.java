/*
 * Holds the email of the player's linked PayPal account as Gson reads it. Being Parcelable, it can
 * pass through a Bundle. The parcel holds only that one string.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the PayPal player info call: the PayPal account linked to the player.
 */
public class PaypalAccountInfo implements Parcelable {

    @SerializedName("Email")
    private String email;

    public static final Creator<PaypalAccountInfo> CREATOR = new Creator<PaypalAccountInfo>() {
        @Override
        public PaypalAccountInfo createFromParcel(Parcel in) {
            // Builds the object through the default constructor and assigns the private field from
            // the class's own nested type. A null email written by writeString reads back as null.
            PaypalAccountInfo info = new PaypalAccountInfo();
            info.email = in.readString();
            return info;
        }

        @Override
        public PaypalAccountInfo[] newArray(int size) {
            return new PaypalAccountInfo[size];
        }
    };

    public String getEmail() {
        return email;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with createFromParcel, which reads exactly one string.
        dest.writeString(email);
    }
}
