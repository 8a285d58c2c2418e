/*
 * Holds the password rule that a login fault names. Gson reads it from JSON, and it passes between
 * screens as a Parcelable. Both parcel paths handle the fields in the same order: isNumeric as an
 * int, then minLength.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.api_fault;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The password rule a fault names: whether the password is a numeric PIN, and its length.
 */
public class Rule implements Parcelable {

    @Expose
    @SerializedName("IsNumeric")
    private boolean isNumeric;

    @Expose
    @SerializedName("MinLength")
    private int minLength;

    public static final Creator<Rule> CREATOR = new Creator<Rule>() {
        @Override
        public Rule createFromParcel(Parcel in) {
            Rule rule = new Rule();
            // The boolean travels as 1 or 0, so any other int reads as false.
            rule.isNumeric = in.readInt() == 1;
            rule.minLength = in.readInt();
            return rule;
        }

        @Override
        public Rule[] newArray(int size) {
            return new Rule[size];
        }
    };

    public boolean isNumeric() {
        return isNumeric;
    }

    public int getMinLength() {
        return minLength;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with createFromParcel's read order.
        dest.writeInt(isNumeric ? 1 : 0);
        dest.writeInt(minLength);
    }
}
