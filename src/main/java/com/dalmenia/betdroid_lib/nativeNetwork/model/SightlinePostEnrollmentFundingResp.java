/*
 * Wraps the deposit and withdrawal info that Gson fills from the DepositInfo and WithdrawalInfo
 * keys, and passes both between Android components as a Parcelable. Each nested response is
 * written with writeParcelable and read back with readParcelable using its own class loader. Both
 * nested types must therefore be Parcelable, and the read order must match the write order,
 * deposit first.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalmenia.betdroid_lib.nativeNetwork.response.SightlineDepositInfoResponse;
import com.dalmenia.betdroid_lib.nativeNetwork.response.SightlineWithdrawalInfoResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SightlinePostEnrollmentFundingResp implements Parcelable {
  @SerializedName("DepositInfo")
  @Expose
  private SightlineDepositInfoResponse depositInfo;
  @SerializedName("WithdrawalInfo")
  @Expose
  private SightlineWithdrawalInfoResponse withdrawalInfo;

  public SightlinePostEnrollmentFundingResp () {}

  public SightlineDepositInfoResponse getDepositInfo () {
    return depositInfo;
  }

  public SightlineWithdrawalInfoResponse getWithdrawalInfo () {
    return withdrawalInfo;
  }

  public void setDepositInfo (SightlineDepositInfoResponse depositInfo) {
    this.depositInfo = depositInfo;
  }

  public void setWithdrawalInfo (SightlineWithdrawalInfoResponse withdrawalInfo) {
    this.withdrawalInfo = withdrawalInfo;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // writeParcelable stores the object's class name with its data and writes a null marker for a
    // null field, so either info may be absent after the round trip.
    dest.writeParcelable(this.depositInfo, flags);
    dest.writeParcelable(this.withdrawalInfo, flags);
  }
  
  public static final Parcelable.Creator<SightlinePostEnrollmentFundingResp> CREATOR = new Parcelable.Creator<SightlinePostEnrollmentFundingResp>() {

    @Override
    public SightlinePostEnrollmentFundingResp createFromParcel(Parcel source) {
      return new SightlinePostEnrollmentFundingResp(source);
    }

    @Override
    public SightlinePostEnrollmentFundingResp[] newArray(int size) {
      return new SightlinePostEnrollmentFundingResp[size];
    }
    
  };

  public SightlinePostEnrollmentFundingResp(Parcel in) {
    // The class loader lets readParcelable find the nested type's CREATOR from the class name
    // stored in the parcel.
    this.depositInfo = in.readParcelable(SightlineDepositInfoResponse.class.getClassLoader());
    this.withdrawalInfo = in.readParcelable(SightlineWithdrawalInfoResponse.class.getClassLoader());
  }
}
