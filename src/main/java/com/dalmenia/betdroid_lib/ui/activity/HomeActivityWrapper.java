package com.dalmenia.betdroid_lib.ui.activity;

/**
 * The home activity with the wrapper's dialogs and time-outs.
 */
public class HomeActivityWrapper extends HomeActivity {
}
