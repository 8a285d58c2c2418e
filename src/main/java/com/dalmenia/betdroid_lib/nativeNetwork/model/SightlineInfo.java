/*
 * Holds a Sightline balance and enrollment state that Gson fills from the JSON keys in the
 * serialized names, and carries it between Android components as a Parcelable. The two nested
 * enums pair each cannot-deposit or cannot-withdraw case with a reason string, and the None
 * constants carry none. getBalanceAsOfDisplayString turns the UTC balanceAsOf timestamp into a
 * relative-age text plus a refresh delay. getStatus maps the raw enrollment text onto
 * EnrollmentStatus. writeToParcel and the Parcel constructor must handle the four fields in the
 * same order.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Pair;

import com.dalmenia.betdroid_lib.nativeNetwork.cashier.EnrollmentStatus;
import com.dalmenia.betdroid_lib.util.TimeHelper;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

public class SightlineInfo implements Parcelable {
  public enum SightlineCannotDepositReason {
    None,
    NotEnrolled("SightlineDeposit.CantDeposit.NotEnrolled"),
    SightlineBalanceBelowMinDeposit("SightlineDeposit.CantDeposit.SightlineBalanceBelowMin"),
    RgLimitBelowMinDeposit("SightlineDeposit.CantDeposit.RgLimitBelowMin");

    /**
     * Stays null for None, because its no-argument constructor never assigns it, so callers of
     * getReasonString must expect null there.
     */
    private String reasonString;

    private SightlineCannotDepositReason () {}

    private SightlineCannotDepositReason (String reasonString) {
      this.reasonString = reasonString;
    }

    public String getReasonString () {
      return reasonString;
    }

    /**
     * Each enum constant is a single shared instance, so this setter changes the reason string
     * that every user of the constant sees for the rest of the process.
     */
    public void setReasonString (String reasonString) {
      this.reasonString = reasonString;
    }
  }

  public enum SightlineCannotWithDrawReason {
    None,
    NotEnrolled("SightlineWithdrawal.CantWithdraw.NotEnrolled"),
    AccountBalanceBelowMinDeposit("SightlineWithdrawal.CantWithdraw.AccountBalanceBelowMin");

    /**
     * As with the deposit reasons, this is null for None, and setting it changes the shared
     * constant everywhere.
     */
    private String reasonString;

    private SightlineCannotWithDrawReason () {}

    private SightlineCannotWithDrawReason (String reasonString) {
      this.reasonString = reasonString;
    }

    public String getReasonString () {
      return reasonString;
    }

    public void setReasonString (String reasonString) {
      this.reasonString = reasonString;
    }
  }

  /**
   * Raw text that getStatus matches against EnrollmentStatus constant names.
   */
  @SerializedName("EnrollmentStatus")
  @Expose
  private String enrollmentStatus;
  @SerializedName("EnrollFundStatus")
  @Expose
  private String enrollFundStatus;
  @SerializedName("Balance")
  @Expose
  private double balance = 0;
  @SerializedName("BalanceAsOf")
  @Expose
  private String balanceAsOf;

  public SightlineInfo () {}

  public double getBalance () {
    return balance;
  }

  public String getBalanceAsOf () {
    return balanceAsOf;
  }
  /**
   * 
   * @return
   *     returns pair <display_message, next_fetch_interval(in seconds)>
   */
  public Pair<String, Integer> getBalanceAsOfDisplayString () {
    // The age of balanceAsOf is truncated into whole seconds, minutes, hours and days, and the
    // largest nonzero unit picks the text, with a refresh delay that grows with the age. Example:
    // a timestamp 90 minutes old gives diffInMins 90, diffInHrs 1 and diffInDays 0, so the result
    // is ("about an hour ago", 1800).
    DateFormat utcDF = TimeHelper.getUtcDateFormatter();
    Date fromDate = null;
    String displayStr = null;
    int  nextFetchIntervalInSec = 0;
    try {
      
      // balanceAsOf datetime is in UTC format, so need to use UTC date format to interpret the date-string
      fromDate = utcDF.parse(balanceAsOf);
      
      // A timestamp in the future makes this negative, so every derived unit falls below its
      // threshold and the result is "just now" with a 0 delay.
      long diffInMillies = System.currentTimeMillis() - fromDate.getTime();
      
      // if diff between now and specified time is < 24hours, show something like "about n hours ago"
      // if diff within < 1 hr, do like "about n minutes ago"
      // if diff within < 60sec, like this -> less than a minute ago, just now etc.
      long SEC_CONV_TO = 1000;
      long MIN_CONV_TO = 60;
      long HR_CONV_TO = 60;
      long DAY_CONV_TO = 24;
      // Each division truncates, so 119 seconds becomes 1 minute and produces "about a minute ago"
      // with a 30-second delay.
      long diffInSecs = diffInMillies / SEC_CONV_TO;
      long diffInMins = diffInSecs / MIN_CONV_TO;
      long diffInHrs = diffInMins / HR_CONV_TO;
      long diffInDays = diffInHrs / DAY_CONV_TO;
      if (diffInDays < 1) {
        if (diffInHrs < 1) {
          if (diffInMins < 1) {
            // Under 20 seconds counts as "just now" with no delay. 20 to 59 seconds gives the
            // less-than-a-minute text with a 20-second delay.
            if (diffInSecs < 20) {
              nextFetchIntervalInSec = 0;
              displayStr = "just now";
            }
            else if (diffInSecs < 60) {
              displayStr = "less than a minute ago";
              nextFetchIntervalInSec = 20;
            }
          }
          else {
            // %d accepts the long directly, so 45 minutes gives "about 45 minutes ago".
            displayStr = (diffInMins == 1) ? "about a minute ago" : String.format("about %d minutes ago", diffInMins);
            nextFetchIntervalInSec = 30;
          }
        }
        else {
          displayStr = (diffInHrs == 1) ? "about an hour ago" : String.format("about %d hours ago", diffInHrs);
          nextFetchIntervalInSec = 30 * 60; // 30 min
        }
      }
      else {
        // just give approx diff in days. That's good enough
        displayStr = (diffInDays == 1) ? "a day ago" : String.format("about %d days ago", diffInDays);
        // Example: 50 hours gives diffInDays 2, so the text is "about 2 days ago" and the refresh
        // comes after 12 hours.
        nextFetchIntervalInSec = 12 * 60 * 60; // 12hours
      }
    }
    catch (ParseException p) {
      // The exception is only logged, so the returned pair keeps its initial null text and 0
      // delay.
      p.printStackTrace();
    }
    return new Pair<String, Integer>(displayStr, nextFetchIntervalInSec);
  }

  public String getEnrollFundStatus () {
    return enrollFundStatus;
  }

  public String getEnrollmentStatus () {
    return enrollmentStatus;
  }

  public EnrollmentStatus getStatus () {
    // Compares against every EnrollmentStatus constant name ignoring case, so text that differs
    // from a name only in letter case still matches. A null enrollmentStatus, or text matching no
    // name, ends the loop and returns null.
    for (EnrollmentStatus status : EnrollmentStatus.class.getEnumConstants()) {
      if (status.name().equalsIgnoreCase(enrollmentStatus)) return status;
    }
    return null;
  }

  public void setBalance (double balance) {
    this.balance = balance;
  }

  public void setBalanceAsOf (String balanceAsOf) {
    this.balanceAsOf = balanceAsOf;
  }

  public void setEnrollFundStatus (String enrollFundStatus) {
    this.enrollFundStatus = enrollFundStatus;
  }

  public void setEnrollmentStatus (String enrollmentStatus) {
    this.enrollmentStatus = enrollmentStatus;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(enrollmentStatus);
    // writeValue boxes the double and tags its type, which is why the constructor reads it back
    // with readValue and a Double cast instead of readDouble.
    dest.writeValue(balance);
    dest.writeString(balanceAsOf);
    dest.writeString(enrollFundStatus);
  }
  
  public static final Parcelable.Creator<SightlineInfo> CREATOR = new Parcelable.Creator<SightlineInfo>() {

    @Override
    public SightlineInfo createFromParcel(Parcel source) {
      return new SightlineInfo(source);
    }

    @Override
    public SightlineInfo[] newArray(int size) {
      return new SightlineInfo[size];
    }
    
  };
  
  /**
   * Reads enrollmentStatus, balance, balanceAsOf and enrollFundStatus in exactly the order
   * writeToParcel wrote them. Reordering either side would swap the strings.
   */
  public SightlineInfo(Parcel in) {
    this.enrollmentStatus = in.readString();
    this.balance = (Double) in.readValue(Double.class.getClassLoader());
    this.balanceAsOf = in.readString();
    this.enrollFundStatus = in.readString();
  }
}
