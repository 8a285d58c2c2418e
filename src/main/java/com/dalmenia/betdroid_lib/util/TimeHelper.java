package com.dalmenia.betdroid_lib.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date formats of the servers' answers.
 */
public class TimeHelper {

    /**
     * @return a new formatter of ISO date-times (e.g. 2024-05-01T12:30:00) read as UTC
     */
    public static DateFormat getUtcDateFormatter() {
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }
}
