/*
 * Maps numeric transaction status codes to enum constants. Pending, Fail and Completed also hold a
 * bar title, a color resource, an icon resource and a message for showing the status.
 * getStatusEnum turns a code into a constant, and the getters then supply that constant's bar
 * appearance.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.model;

import com.dalmenia.betdroid_lib.R;

public enum TptcTransStatus {
  // enum             status type, bar_title, background color(of bar), icon(of bar), message
  Pending(0, "Trasaction Pending", R.color.nv_transaction_pending, R.drawable.info, ""),
  /**
   * Constants built with the one-argument constructor keep a null title and message and 0 for
   * color and icon, so they carry no bar styling.
   */
  Limbo(2),
  LimboLock(3),
  Reversed(4),
  Fail(5, "Error", R.color.nv_transaction_error, R.drawable.alert_white, ""),
  Completed(6, "Success", R.color.nv_transaction_sucess, R.drawable.success, "");
    
  private int statusType;
  private String title;
  private int backgroundColor;
  private int icon;
  private String message;
  
  private TptcTransStatus (int statusType) {
    this.statusType = statusType;
  }
  
  private TptcTransStatus (int statusType, String title, int backgroundColor, int icon, String message) {
    this.statusType = statusType;
    this.title = title;
    this.backgroundColor = backgroundColor;
    this.icon = icon;
    this.message = message;
  }

  /**
   * Linear scan over all constants. A code with no constant, such as 1, returns null.
   */
  public static TptcTransStatus getStatusEnum (int statusType) {
    for (TptcTransStatus status : TptcTransStatus.class.getEnumConstants()) {
      if (status.getStatusType() == statusType)
        return status;
    }
    return null;
  }

  public int getBackgroundColor () {
    return backgroundColor;
  }

  public int getIcon () {
    return icon;
  }

  public String getMessage () {
    return message;
  }

  public int getStatusType () {
    return statusType;
  }

  public String getTitle () {
    return title;
  }

  /**
   * Each constant is one shared instance, so these setters change the values every caller sees
   * until the process ends.
   */
  public void setBackgroundColor (int backgroundColor) {
    this.backgroundColor = backgroundColor;
  }

  public void setIcon (int icon) {
    this.icon = icon;
  }

  public void setMessage (String message) {
    this.message = message;
  }

  public void setStatusType (int statusType) {
    this.statusType = statusType;
  }

  public void setTitle (String title) {
    this.title = title;
  }
  
  
}
