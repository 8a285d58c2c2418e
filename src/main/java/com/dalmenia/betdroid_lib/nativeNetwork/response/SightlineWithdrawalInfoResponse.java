/*
 * Carries Play+ account info and withdrawal limits from Gson into the "SIGHTLINE_INFO" argument of
 * SightlineWithdrawalFragment. Both nested objects are written with writeParcelable in the order
 * sightlineInfo, withdrawalInfo. CREATOR reads them back in that order, each through its own class
 * loader.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalmenia.betdroid_lib.nativeNetwork.model.SightlineInfo;
import com.dalmenia.betdroid_lib.nativeNetwork.model.WithdrawalInfo;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the Play+ (Sightline) withdrawal info call: the player's Play+ account and the amounts
 * a withdrawal may take.
 */
public class SightlineWithdrawalInfoResponse implements Parcelable {

    @SerializedName("SightlineInfo")
    private SightlineInfo sightlineInfo;

    @SerializedName("WithdrawalInfo")
    private WithdrawalInfo withdrawalInfo;

    public static final Creator<SightlineWithdrawalInfoResponse> CREATOR = new Creator<SightlineWithdrawalInfoResponse>() {
        @Override
        public SightlineWithdrawalInfoResponse createFromParcel(Parcel in) {
            SightlineWithdrawalInfoResponse response = new SightlineWithdrawalInfoResponse();
            // Each readParcelable returns whatever was written at that position, so these two
            // reads must follow the write order. Swapped, each field would receive an object of
            // the other's class.
            response.sightlineInfo = in.readParcelable(SightlineInfo.class.getClassLoader());
            response.withdrawalInfo = in.readParcelable(WithdrawalInfo.class.getClassLoader());
            return response;
        }

        @Override
        public SightlineWithdrawalInfoResponse[] newArray(int size) {
            return new SightlineWithdrawalInfoResponse[size];
        }
    };

    /**
     * SightlineWithdrawalFragment reads status and balance from this value on every path, so it
     * must be non-null.
     */
    public SightlineInfo getSightlineInfo() {
        return sightlineInfo;
    }

    /**
     * Read only on the fragment's Enrolled path, for the minimum and maximum amounts, so it must
     * be non-null there.
     */
    public WithdrawalInfo getWithdrawalInfo() {
        return withdrawalInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(sightlineInfo, flags);
        dest.writeParcelable(withdrawalInfo, flags);
    }
}
