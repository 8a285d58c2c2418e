/*
 * Static helpers forward each message to android.util.Log at a fixed level, always under one
 * shared tag, so callers pass only text and, for errors, an optional Throwable.
 */
package com.zenvatix.playermetrics.android.sdk.log;

import android.util.Log;

public class Logger {
	
    private static final String tag = "GPM-SDK";
    
    public static void v(String msg) {
        Log.v(tag, msg);
    }
    
    public static void d(String msg) {
        Log.d(tag, msg);
    }
    
    public static void i(String msg) {
        Log.i(tag, msg);
    }
    
    public static void w(String msg) {
        Log.w(tag, msg);
    }
    
    public static void e(String msg) {
        Log.e(tag, msg);
    }

    public static void e(String msg, Throwable t) {
        Log.e(tag, msg, t);
    }
}
