package com.miui.referrer.api;

/**
 * Stand-in for the Xiaomi GetApps store's referrer listener (a store SDK, not rebuilt). Only the
 * type is here so that AppsFlyer's classes load; the GetApps client itself is absent, so AppsFlyer
 * skips that store, as on a device without it.
 */
public interface GetAppsReferrerStateListener {
}
