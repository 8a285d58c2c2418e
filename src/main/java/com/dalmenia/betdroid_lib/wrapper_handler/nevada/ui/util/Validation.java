package com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.util;

/**
 * Patterns the Nevada login form checks its entries against.
 */
public class Validation {

    /** A whole e-mail address: name, "@", domain with a dot and a top-level part of 2+ letters. */
    public static final String EmailAddressValidationPattern = "[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}";
}
