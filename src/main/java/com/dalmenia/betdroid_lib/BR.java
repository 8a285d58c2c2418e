package com.dalmenia.betdroid_lib;

/**
 * Binding-variable ids, as the data-binding compiler would generate them.
 */
public class BR {
    public static final int _all = 0;
    public static final int depositInfo = 1;
    public static final int isVisible = 2;
    public static final int stringResources = 3;
}
