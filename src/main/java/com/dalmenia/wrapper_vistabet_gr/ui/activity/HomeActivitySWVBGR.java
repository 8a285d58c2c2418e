/*
 * Home activity for this brand; it adds no behaviour and passes creation straight to
 * HomeActivitySWrapper.
 */
package com.dalmenia.wrapper_vistabet_gr.ui.activity;

import android.os.Bundle;

import com.dalmenia.betdroid_lib.ui.activity.HomeActivitySWrapper;

public class HomeActivitySWVBGR extends HomeActivitySWrapper{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
