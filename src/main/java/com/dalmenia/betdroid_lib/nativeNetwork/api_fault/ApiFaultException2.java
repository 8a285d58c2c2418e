/*
 * Holds the fields of an API fault payload that Gson maps from JSON, and lets Android pass that
 * object between components as a Parcelable. The fault reason enum is derived from the reason text
 * on first request and then cached. The constructor that takes a Parcel reads the values back in
 * exactly the order writeToParcel wrote them, so the two must change together.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.api_fault;

import android.os.Parcel;
import android.os.Parcelable;

import c7.Resolver;

import com.dalmenia.betdroid_lib.nativeNetwork.model.ValidatePositionResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

/**
 * Model of ApiFault2 Exception
 */
public class ApiFaultException2 implements Parcelable {
    @Expose
    @SerializedName("ExceptionType")
    private String exceptionType;

    @Expose
    @SerializedName("Reason")
    private String reason;

    @Expose
    @SerializedName("Rule")
    private Rule rule;

    @Expose
    @SerializedName("Message")
    private String message;

    @SerializedName("Properties")
    private HashMap<String, String> properties;

    @Expose
    @SerializedName("Email")
    private String email;

    @Expose
    @SerializedName("FirstName")
    private String firstName;

    @Expose
    @SerializedName("AcctNum")
    private String acctNum;

    @Expose
    @SerializedName("LastName")
    private String lastName;

    @SerializedName("PositionValidation")
    public ValidatePositionResponse positionValidation;

    @SerializedName("RgMaxDeposit")
    public double rgMaxDeposit;

    /**
     * Has no JSON name of its own. It is set through setFaultReason, restored from a parcel, or
     * derived from reason by getFaultReason().
     */
    private ApiFaultReason faultReason;

    public ApiFaultException2() {
        // mapped by Gson builder.
    }

    /**
     * Android uses this creator to rebuild instances, and arrays of them, from a Parcel.
     */
    public static final Creator<ApiFaultException2> CREATOR = new Creator<ApiFaultException2>() {
        @Override
        public ApiFaultException2 createFromParcel(final Parcel in) {
            return new ApiFaultException2(in);
        }

        @Override
        public ApiFaultException2[] newArray(final int size) {
            return new ApiFaultException2[size];
        }
    };

    public static Parcelable.Creator<ApiFaultException2> getCREATOR() {
        return CREATOR;
    }

    public String getAcctNum() {
        return acctNum;
    }

    public String getEmail() {
        return email;
    }

    public String getExceptionType() {
        return exceptionType;
    }

    /**
     * Resolves any given string against the ApiFaultReason constants and returns the result
     * unchecked. It neither reads nor changes the cached faultReason.
     */
    public ApiFaultReason getFaultReason(final String value) {
        return Resolver.resolve(ApiFaultReason.class, value).get();
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMessage() {
        return message;
    }

    public ValidatePositionResponse getPositionValidation() {
        return positionValidation;
    }


    public HashMap<String, String> getProperties() {
        return properties;
    }

    public String getReason() {
        return reason;
    }

    public double getRgMaxDeposit() {
        return rgMaxDeposit;
    }

    public Rule getRule() {
        return rule;
    }

    public void setAcctNum(String acctNum) {
        this.acctNum = acctNum;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExceptionType(String exceptionType) {
        this.exceptionType = exceptionType;
    }

    public void setFaultReason(ApiFaultReason faultReason) {
        this.faultReason = faultReason;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPositionValidation(ValidatePositionResponse positionValidation) {
        this.positionValidation = positionValidation;
    }

    public void setProperties(HashMap<String, String> properties) {
        this.properties = properties;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setRgMaxDeposit(double rgMaxDeposit) {
        this.rgMaxDeposit = rgMaxDeposit;
    }

    public void setRule(Rule rule) {
        this.rule = rule;
    }

    @Override
    public int describeContents() {
        // Zero reports that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Each write here must match the read at the same position in the Parcel constructor,
        // because a Parcel stores values only by position.
        dest.writeString(this.message);
        dest.writeString(this.exceptionType);
        dest.writeString(this.reason);
        dest.writeParcelable(this.rule, flags);
        // HashMap is Serializable, so the whole map, null included, goes into the parcel as one
        // serialized value.
        dest.writeSerializable(this.properties);
        dest.writeString(this.email);
        dest.writeString(this.firstName);
        dest.writeString(this.acctNum);
        dest.writeString(this.lastName);
        dest.writeParcelable(this.positionValidation, flags);
        dest.writeDouble(this.rgMaxDeposit);
        // The enum is stored as its ordinal, with -1 for null. Both sides must therefore use the
        // same constant order in ApiFaultReason.
        dest.writeInt(faultReason == null ? -1 : faultReason.ordinal());
    }

    public ApiFaultException2(final Parcel in) {
        this.message = in.readString();
        this.exceptionType = in.readString();
        this.reason = in.readString();
        this.rule = in.readParcelable(Rule.class.getClassLoader());
        // The cast is unchecked. It holds only because writeToParcel always serializes a
        // HashMap<String, String> or null.
        this.properties = (HashMap<String, String>) in.readSerializable();
        this.email = in.readString();
        this.firstName = in.readString();
        this.acctNum = in.readString();
        this.lastName = in.readString();
        this.positionValidation = in.readParcelable(ValidatePositionResponse.class.getClassLoader());
        this.rgMaxDeposit = in.readDouble();
        int tmpFaultReason = in.readInt();
        // For example, -1 restores null, so the reason is resolved again later, and 2 restores
        // ApiFaultReason.values()[2].
        this.faultReason = tmpFaultReason == -1 ? null : ApiFaultReason.values()[tmpFaultReason];
    }

    /**
     * Resolves reason only while nothing is cached, then stores the result. If resolution yields
     * null, the next call tries again.
     */
    public ApiFaultReason getFaultReason() {
        if (faultReason == null) {
            faultReason = getFaultReason(reason);
        }
        return faultReason;
    }
}
