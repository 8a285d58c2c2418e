package com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Date texts of the contest screens.
 */
public class DateUtil {

    /**
     * The server's sold time ("2024-09-12T18:05:00") as "Sep 12, 2024 6:05 PM"; a time in another
     * form is shown as it came.
     */
    public static String getFormattedSubmitString(String soldDt) {
        try {
            return new SimpleDateFormat("MMM d, yyyy h:mm a", Locale.US)
                    .format(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(soldDt));
        } catch (ParseException e) {
            return soldDt;
        }
    }
}
