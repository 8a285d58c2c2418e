/*
 * Holds the server's verdict on a device position, parsed from JSON by Gson: the overall, age,
 * fence and accuracy checks plus how long the verdict lasts. It passes between Android components
 * as a Parcelable. validFor arrives as HH:mm:ss text; numberOfSecondsValidFor converts it to
 * seconds, and calculateValidUntil adds those seconds to the current clock to get an absolute
 * expiry. In this class, validUntil is assigned only through setValidUntil or the Parcel
 * constructor, so a caller has to store calculateValidUntil's result itself.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Calendar;

public class Validation implements Parcelable {
  
  @SerializedName("IsValid")
  @Expose
  private boolean isValid;
  @SerializedName("IsAgeValid")
  @Expose
  private boolean isAgeValid;
  @SerializedName("MaxAge")
  @Expose
  private String maxAge;
  @SerializedName("FenceName")
  @Expose
  private String fenceName;
  @SerializedName("IsInFence")
  @Expose
  private boolean isInFence;
  /**
   * A boxed Double, so a missing JSON value stays null. writeValue keeps that null through the
   * parcel.
   */
  @SerializedName("PointToBoundary")
  @Expose
  private Double pointToBoundary;
  @SerializedName("IsAccuracyValid")
  @Expose
  private boolean isAccuracyValid;
  @SerializedName("ValidFor")
  @Expose
  private String validFor;
  /**
   * Also boxed and parcelled with writeValue, so null survives the round trip.
   */
  @SerializedName("ReqAccuracy")
  @Expose
  private Double reqAccuracy;

  // not received from back-end, kept locally
  /**
   * Validation.validUntil is current time (in millis) + validFor (in millis) that is, the time in millis from Epoch 
   * till which current validation status is valid 
   */
  private long validUntil;
  private long validForInSecond;

  public Validation() {}

  /**
   * calculate for how long current validation value is valid (till which date-time)  
   * @return  returns time, in millis, from Epoch till which validation would be valid
   */
  public long calculateValidUntil() {
    // till which time current validation will be valid
    Calendar cal = Calendar.getInstance();
    // The fractional seconds are cut off by the int cast: "00:05:30.5" gives 330.5, and 330
    // seconds are added. Calendar.add carries any overflow into minutes, hours and days.
    cal.add(Calendar.SECOND, (int) numberOfSecondsValidFor());
    return cal.getTimeInMillis();
  }

  public String getFenceName() {
    return fenceName;
  }

  public String getMaxAge() {
    return maxAge;
  }

  public Double getPointToBoundary() {
    return pointToBoundary;
  }

  public Double getReqAccuracy() {
    return reqAccuracy;
  }

  public String getValidFor() {
    return validFor;
  }

  public long getValidUntil() {
    return validUntil;
  }

  public boolean isIsAccuracyValid() {
    return isAccuracyValid;
  }

  public boolean isIsAgeValid() {
    return isAgeValid;
  }

  public boolean isIsInFence() {
    return isInFence;
  }

  public boolean isIsValid() {
    return isValid;
  }

  /**
   * Example: "01:30:15" gives 1*3600 + 30*60 + 15 = 5415 seconds. A null or empty validFor gives
   * 0, and an empty part, such as the middle of "01::15", counts as 0.
   */
  public double numberOfSecondsValidFor () {
    double hours = 0, minutes = 0, seconds = 0;
    // ValidFor is a string with format HH:mm:ss
    if (validFor != null && validFor.length() > 0) {
      // Parts 1 and 2 are read without a length check, so the text needs all three colon-separated
      // parts.
      String[] timeSplits = validFor.split(":");
      hours = timeSplits[0] != null && timeSplits[0].length() > 0 ? Double.parseDouble(timeSplits[0]) : 0;
      minutes = timeSplits[1] != null && timeSplits[1].length() > 0 ? Double.parseDouble(timeSplits[1]) : 0;
      seconds = timeSplits[2] != null && timeSplits[2].length() > 0 ? Double.parseDouble(timeSplits[2]) : 0;
    }
    return (hours * 3600) + (minutes * 60) + seconds;
  }

  public void setFenceName(String fenceName) {
    this.fenceName = fenceName;
  }

  public void setIsAccuracyValid(boolean isAccuracyValid) {
    this.isAccuracyValid = isAccuracyValid;
  }

  public void setIsAgeValid(boolean isAgeValid) {
    this.isAgeValid = isAgeValid;
  }

  public void setIsInFence(boolean isInFence) {
    this.isInFence = isInFence;
  }

  public void setIsValid(boolean isValid) {
    this.isValid = isValid;
  }

  public void setMaxAge(String maxAge) {
    this.maxAge = maxAge;
  }

  public void setPointToBoundary(Double pointToBoundary) {
    this.pointToBoundary = pointToBoundary;
  }

  public void setReqAccuracy(Double reqAccuracy) {
    this.reqAccuracy = reqAccuracy;
  }

  public void setValidFor(String validFor) {
    this.validFor = validFor;
  }

  public void setValidUntil(long validUntil) {
    this.validUntil = validUntil;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Booleans go out as byte 1 or 0. The constructor reads every field back in this same
    // sequence, so the two lists must change together.
    dest.writeByte(this.isValid ? (byte) 1 : (byte) 0);
    dest.writeByte(this.isAgeValid ? (byte) 1 : (byte) 0);
    dest.writeString(this.maxAge);
    dest.writeString(this.fenceName);
    dest.writeByte(this.isInFence ? (byte) 1 : (byte) 0);
    // writeValue is used instead of writeDouble so that a null Double stays null.
    dest.writeValue(this.pointToBoundary);
    dest.writeByte(this.isAccuracyValid ? (byte) 1 : (byte) 0);
    dest.writeString(this.validFor);
    dest.writeValue(this.reqAccuracy);
    // The two local-only long fields are parcelled too, so an expiry stored before the hand-off
    // survives it.
    dest.writeLong(this.validUntil);
    dest.writeLong(this.validForInSecond);
  }
  
  public static final Parcelable.Creator<Validation> CREATOR = new Parcelable.Creator<Validation>() {

    @Override
    public Validation createFromParcel(Parcel source) {
      return new Validation(source);
    }

    @Override
    public Validation[] newArray(int size) {
      return new Validation[size];
    }
    
  };

  @Override
  public int describeContents() {
    return 0;
  }

  public Validation(Parcel in) {
    this.isValid = in.readByte() != 0;
    this.isAgeValid = in.readByte() != 0;
    this.maxAge = in.readString();
    this.fenceName = in.readString();
    this.isInFence = in.readByte() != 0;
    this.pointToBoundary = (Double) in.readValue(Double.class.getClassLoader());
    this.isAccuracyValid = in.readByte() != 0;
    this.validFor = in.readString();
    this.reqAccuracy = (Double) in.readValue(Double.class.getClassLoader());
    this.validUntil = in.readLong();
    this.validForInSecond = in.readLong();
  }
}
