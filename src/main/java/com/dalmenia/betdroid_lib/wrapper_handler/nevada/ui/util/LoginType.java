package com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.util;

/**
 * What a player logs in with; the back-end's settings name one.
 */
public enum LoginType {
    Email, AccountNumber, AlphaNumeric
}
