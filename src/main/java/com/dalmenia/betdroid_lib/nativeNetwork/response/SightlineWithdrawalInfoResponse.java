package com.dalmenia.betdroid_lib.nativeNetwork.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Answer of the Play+ (Sightline) withdrawal info call (its fields come with the payments screens).
 */
public class SightlineWithdrawalInfoResponse implements Parcelable {

    public static final Creator<SightlineWithdrawalInfoResponse> CREATOR = new Creator<SightlineWithdrawalInfoResponse>() {
        @Override
        public SightlineWithdrawalInfoResponse createFromParcel(Parcel in) {
            return new SightlineWithdrawalInfoResponse();
        }

        @Override
        public SightlineWithdrawalInfoResponse[] newArray(int size) {
            return new SightlineWithdrawalInfoResponse[size];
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
