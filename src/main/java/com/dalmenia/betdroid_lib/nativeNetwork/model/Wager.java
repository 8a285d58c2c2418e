/*
 * Describes one wager record (id, contest id, leg, contest type, entry id and a list of Detail
 * items) that Gson fills from JSON. It passes between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor handle the five scalar fields in one fixed order.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Wager implements Parcelable {
  /**
   * Starts as null and changes only when Gson or setDetails supplies a list.
   */
  @SerializedName("Details")
  @Expose
  private List<Detail> details = null;
  /**
   * id, contestId, leg and entryId are primitive longs, so a missing JSON key leaves 0 rather than
   * null.
   */
  @SerializedName("Id")
  @Expose
  private long id;
  @SerializedName("ContestId")
  @Expose
  private long contestId;
  @SerializedName("Leg")
  @Expose
  private long leg;
  @SerializedName("ContestType")
  @Expose
  private String contestType;
  @SerializedName("EntryId")
  @Expose
  private long entryId;

  public long getContestId() {
    return contestId;
  }

  public String getContestType() {
    return contestType;
  }

  public List<Detail> getDetails() {
    return details;
  }

  public long getEntryId() {
    return entryId;
  }

  public long getId() {
    return id;
  }

  public long getLeg() {
    return leg;
  }

  public void setContestId(long contestId) {
    this.contestId = contestId;
  }

  public void setContestType(String contestType) {
    this.contestType = contestType;
  }

  public void setDetails(List<Detail> details) {
    this.details = details;
  }

  public void setEntryId(long entryId) {
    this.entryId = entryId;
  }

  public void setId(long id) {
    this.id = id;
  }

  public void setLeg(long leg) {
    this.leg = leg;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The write order is id, contestId, leg, contestType and entryId, and the Parcel constructor
    // must read the same sequence.
    dest.writeLong(this.id);
    dest.writeLong(this.contestId);
    dest.writeLong(this.leg);
    dest.writeString(this.contestType);
    dest.writeLong(this.entryId);
  }
  
  public static final Parcelable.Creator<Wager> CREATOR = new Parcelable.Creator<Wager>() {
    
    @Override
    public Wager createFromParcel(Parcel source) {
      return new Wager(source);
    }
    
    @Override
    public Wager[] newArray(int size) {
      return new Wager[size];
    }
  };
  
  /**
   * Reads the five values in exactly the order writeToParcel wrote them. A mismatch would silently
   * assign one long to another field.
   */
  public Wager(Parcel in) {
    this.id = in.readLong();
    this.contestId = in.readLong();
    this.leg = in.readLong();
    this.contestType = in.readString();
    this.entryId = in.readLong();
  }
}
