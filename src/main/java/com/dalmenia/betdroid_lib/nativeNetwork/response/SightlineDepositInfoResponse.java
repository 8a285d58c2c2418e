package com.dalmenia.betdroid_lib.nativeNetwork.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Answer of the Play+ (Sightline) deposit info call (its fields come with the payments screens).
 */
public class SightlineDepositInfoResponse implements Parcelable {

    public static final Creator<SightlineDepositInfoResponse> CREATOR = new Creator<SightlineDepositInfoResponse>() {
        @Override
        public SightlineDepositInfoResponse createFromParcel(Parcel in) {
            return new SightlineDepositInfoResponse();
        }

        @Override
        public SightlineDepositInfoResponse[] newArray(int size) {
            return new SightlineDepositInfoResponse[size];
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
