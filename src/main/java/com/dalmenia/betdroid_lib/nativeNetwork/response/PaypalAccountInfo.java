package com.dalmenia.betdroid_lib.nativeNetwork.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Answer of the PayPal player info call (its fields come with the payments screens).
 */
public class PaypalAccountInfo implements Parcelable {

    public static final Creator<PaypalAccountInfo> CREATOR = new Creator<PaypalAccountInfo>() {
        @Override
        public PaypalAccountInfo createFromParcel(Parcel in) {
            return new PaypalAccountInfo();
        }

        @Override
        public PaypalAccountInfo[] newArray(int size) {
            return new PaypalAccountInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
