/*
 * Holds the Play+ account info that Gson reads and that SightlineDepositFragment receives under
 * "SIGHTLINE_INFO". The fragment reads the status, balance and balance-as-of text from it. The
 * parcel is just the nested SightlineInfo, written with writeParcelable and read back with
 * readParcelable.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalmenia.betdroid_lib.nativeNetwork.model.SightlineInfo;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the Play+ (Sightline) deposit info call: the player's Play+ account.
 */
public class SightlineDepositInfoResponse implements Parcelable {

    @SerializedName("SightlineInfo")
    private SightlineInfo sightlineInfo;

    public static final Creator<SightlineDepositInfoResponse> CREATOR = new Creator<SightlineDepositInfoResponse>() {
        @Override
        public SightlineDepositInfoResponse createFromParcel(Parcel in) {
            SightlineDepositInfoResponse response = new SightlineDepositInfoResponse();
            // The SightlineInfo class loader lets readParcelable find the class named in the
            // parcel. SightlineDepositFragment calls getStatus on this value without a null check,
            // so it must be present.
            response.sightlineInfo = in.readParcelable(SightlineInfo.class.getClassLoader());
            return response;
        }

        @Override
        public SightlineDepositInfoResponse[] newArray(int size) {
            return new SightlineDepositInfoResponse[size];
        }
    };

    public SightlineInfo getSightlineInfo() {
        return sightlineInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the class name followed by SightlineInfo's own data; a null is written as null.
        dest.writeParcelable(sightlineInfo, flags);
    }
}
