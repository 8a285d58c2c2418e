/*
 * Carries the VIP Preferred enrolment status from Gson into a Bundle. VipDepositWithdrawalFragment
 * reads it back from its "VipPreferedInfo" argument and shows getEnrollStatus in its details text.
 * The status is a plain string, used exactly as the server sends it.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the VIP Preferred (e-check) info call: whether the player is enrolled.
 */
public class GetVIPPreferredInfoBaseResponse implements Parcelable {

    @SerializedName("EnrollStatus")
    private String enrollStatus;

    public static final Creator<GetVIPPreferredInfoBaseResponse> CREATOR = new Creator<GetVIPPreferredInfoBaseResponse>() {
        @Override
        public GetVIPPreferredInfoBaseResponse createFromParcel(Parcel in) {
            // CREATOR builds a fresh instance through the implicit no-argument constructor and
            // sets the private field directly, which the nested class is allowed to do. It reads
            // one string, matching the one writeToParcel writes.
            GetVIPPreferredInfoBaseResponse response = new GetVIPPreferredInfoBaseResponse();
            response.enrollStatus = in.readString();
            return response;
        }

        @Override
        public GetVIPPreferredInfoBaseResponse[] newArray(int size) {
            return new GetVIPPreferredInfoBaseResponse[size];
        }
    };

    public String getEnrollStatus() {
        return enrollStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This single string is the whole parcel; a new field needs a matching read in
        // createFromParcel, in the same order.
        dest.writeString(enrollStatus);
    }
}
