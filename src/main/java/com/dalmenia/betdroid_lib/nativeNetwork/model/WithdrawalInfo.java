/*
 * Carries the minimum and maximum withdrawal amounts that Gson fills from the MinAmount and
 * MaxAmount keys. It passes them between Android components as a Parcelable, writing minAmount and
 * then maxAmount as raw doubles.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WithdrawalInfo implements Parcelable {

  @SerializedName("MinAmount")
  @Expose
  private double minAmount;
  @SerializedName("MaxAmount")
  @Expose
  private double maxAmount;

  public WithdrawalInfo () {}

  public double getMaxAmount () {
    return maxAmount;
  }

  public double getMinAmount () {
    return minAmount;
  }

  public void setMaxAmount (double maxAmount) {
    this.maxAmount = maxAmount;
  }

  public void setMinAmount (double minAmount) {
    this.minAmount = minAmount;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeDouble(this.minAmount);
    dest.writeDouble(this.maxAmount);
  }
  
  public static final Parcelable.Creator<WithdrawalInfo> CREATOR = new Parcelable.Creator<WithdrawalInfo>() {
    
    @Override
    public WithdrawalInfo createFromParcel(Parcel source) {
      return new WithdrawalInfo(source);
    }
    
    @Override
    public WithdrawalInfo[] newArray(int size) {
      return new WithdrawalInfo[size];
    }
  };
  
  /**
   * Reads minAmount before maxAmount to match writeToParcel. Swapping either side would exchange
   * the two limits.
   */
  public WithdrawalInfo (Parcel in) {
    this.minAmount = in.readDouble();
    this.maxAmount = in.readDouble();
  }
}
