/*
 * Holds a position-validation result that Gson fills from JSON: a $type tag, a nested Validation,
 * a stored flag and an adjusted accuracy. It travels between Android components as a Parcelable,
 * and the nested Validation goes through its own Parcelable support.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ValidatePositionResponse implements Parcelable {
  
  /**
   * Bound to the JSON "$type" key. It has no getter or setter, so it is only filled from JSON and
   * carried through the parcel.
   */
  @SerializedName("$type")
  @Expose
  private String type;
  @SerializedName("Validation")
  @Expose
  private Validation validation;
  @SerializedName("ValidationStored")
  @Expose
  private boolean validationStored;
  @SerializedName("AdjustedAccuracy")
  @Expose
  private double adjustedAccuracy;
  public ValidatePositionResponse() {}
  public double getAdjustedAccuracy() {
    return adjustedAccuracy;
  }
  public Validation getValidation() {
    return validation;
  }
  public boolean isValidationStored() {
    return validationStored;
  }
  public void setAdjustedAccuracy(int adjustedAccuracy) {
    this.adjustedAccuracy = adjustedAccuracy;
  }
  public void setValidation(Validation validation) {
    this.validation = validation;
  }
  public void setValidationStored(boolean validationStored) {
    this.validationStored = validationStored;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.type);
    // writeParcelable stores the Validation's class name and writes a null marker when validation
    // is null.
    dest.writeParcelable(this.validation, flags);
    // The flag goes out as byte 1 or 0, and the constructor treats any nonzero byte as true.
    dest.writeByte(this.validationStored ? (byte) 1 : (byte) 0);
    dest.writeDouble(this.adjustedAccuracy);
  }
  
  public static final Parcelable.Creator<ValidatePositionResponse> CREATOR = new Parcelable.Creator<ValidatePositionResponse>() {

    @Override
    public ValidatePositionResponse createFromParcel(Parcel source) {
      return new ValidatePositionResponse(source);
    }

    @Override
    public ValidatePositionResponse[] newArray(int size) {
      return new ValidatePositionResponse[size];
    }
    
  };

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Reads type, validation, the flag and the accuracy in the same order writeToParcel writes them.
   */
  public ValidatePositionResponse(Parcel in) {
    this.type = in.readString();
    this.validation = in.readParcelable(Validation.class.getClassLoader());
    this.validationStored = in.readByte() != 0;
    this.adjustedAccuracy = in.readDouble();
  }
}
