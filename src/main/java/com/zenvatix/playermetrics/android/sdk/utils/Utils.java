/*
 * Reports app and device facts from PackageManager, Build and TimeZone: install time, label,
 * version name, model, product, manufacturer, OS name and release, and the zone offset. Most
 * getters catch failures and fall back to "unknown" or "1.0". The exceptions are
 * getAppCleanInstallTime, which throws NameNotFoundException, and getAppVersionName, which wraps
 * it in a RuntimeException. getOsName builds on getManufacturer.
 */
package com.zenvatix.playermetrics.android.sdk.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.zenvatix.playermetrics.android.sdk.log.Logger;

import java.util.TimeZone;

/**
 * A process-wide singleton that reads package and device details through the application Context of
 * the first Context it receives.
 */
public class Utils {
  private static final String UNKNOWN = "unknown";
  private static final String KINDLE_PLATFORM = "kindle";
  private static final String ANDROID_PLATFORM = "android";
  private static final String AMAZON_MANUFACTURER = "amazon";

  private Context context;

  private static volatile Utils instance;

  private Utils(Context context) {
    this.context = context.getApplicationContext();
  }

  /**
   * Double-checked locking: the volatile field lets later calls skip the lock, and the second null
   * check stops two threads that both saw null from each building an instance.
   */
  public static Utils getInstance(Context context) {
    if (instance != null) return instance;
    synchronized (Utils.class) {
      if (instance != null) return instance;
      instance = new Utils(context);
    }
    return instance;
  }

  /**
   * Returns the zone's standard offset in milliseconds, ignoring daylight saving; for UTC+2 the
   * result is 7200000.
   */
  public static int getTimeZoneOffset() {
    return TimeZone.getDefault().getRawOffset();
  }

  public long getAppCleanInstallTime() throws PackageManager.NameNotFoundException {
    PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    return packageInfo.firstInstallTime;
  }

  public String getAppName() {
    PackageManager packageManager = context.getPackageManager();
    ApplicationInfo applicationInfo = null;
    try {
      applicationInfo =
        packageManager.getApplicationInfo(context.getPackageName(), 0);
    } catch (final PackageManager.NameNotFoundException e) {
    }
    // The label comes back as a CharSequence and is cast to String. When the lookup failed and
    // applicationInfo stayed null, the result is "unknown".
    return (String) ((applicationInfo != null) ? packageManager.getApplicationLabel(applicationInfo) : UNKNOWN);
  }

  public String getAppVersion() {
    // This default survives only when the package lookup throws.
    String version = "1.0";
    try {
      PackageManager manager = context.getPackageManager();
      PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
      version = info.versionName;

    } catch (Exception ex) {
      Logger.d("GVCAndroidLibrary: ###ERROR### - Problems getting App Version Name");
    }
    return version;
  }

  /**
   * Unlike getAppVersion, a failed lookup here surfaces as an unchecked exception instead of a
   * fallback value.
   */
  public String getAppVersionName() {
    try {
      PackageManager manager = context.getPackageManager();
      PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
      return info.versionName;
    } catch (PackageManager.NameNotFoundException e) {
      throw new RuntimeException("Could not get package name: " + e);
    }
  }

  public String getDeviceType() {
    try {
      return Build.MODEL;
    } catch (Exception ex) {
      Logger.e("GVCAndroidLibrary: ###ERROR### - Exception Getting Device Type: ", ex);
      return UNKNOWN;
    }
  }

  public String getDeviceVersion() {
    try {
      return Build.PRODUCT;
    } catch (Exception ex) {
      Logger.e("GVCAndroidLibrary: ###ERROR### - Exception Getting Device Version: ", ex);
      return UNKNOWN;
    }
  }

  public String getManufacturer() {
    try {
      // A null or empty value becomes "unknown", then the result is lowercased; for example
      // "Amazon" gives "amazon".
      String manufacturer = Build.MANUFACTURER;
      if (manufacturer == null) {
        manufacturer = UNKNOWN;
      }
      if (manufacturer.length() == 0) {
        manufacturer = UNKNOWN;
      }
      return manufacturer.toLowerCase();
    } catch (Exception ex) {
      Logger.e("GVCAndroidLibrary: ###ERROR### - Exception Getting Device Manufacturer: ", ex);
      return UNKNOWN;
    }
  }

  public String getOsName() {
    // "Amazon" matches and gives "kindle". Any other maker, including the "unknown" fallback,
    // gives "android".
    if (this.getManufacturer().equalsIgnoreCase(AMAZON_MANUFACTURER)) {
      return KINDLE_PLATFORM;
    } else {
      return ANDROID_PLATFORM;
    }
  }

  public String getOsVersion() {
    try {
      String version = Build.VERSION.RELEASE;
      if (version == null) {
        version = UNKNOWN;
      }
      if (version.length() == 0) {
        version = UNKNOWN;
      }
      // Underscores become dots, so a release of "8_1" is reported as "8.1"; null or empty
      // releases have already become "unknown".
      version = version.toLowerCase().replace("_", ".");
      return version;
    } catch (Exception ex) {
      Logger.e("GVCAndroidLibrary: ###ERROR### - Exception Getting OS Version: ", ex);
      return UNKNOWN;
    }
  }
}
