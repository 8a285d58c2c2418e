package com.dalmenia.betdroid_lib.ui.activity;

import android.os.Bundle;

/**
 * The home activity with the Nevada web-message handlers.
 */
public class HomeActivitySWrapper extends HomeActivityWrapper {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
