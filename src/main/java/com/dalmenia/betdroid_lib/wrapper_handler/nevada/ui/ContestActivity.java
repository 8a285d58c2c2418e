package com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The contests screen. Only its class so far: the contest screens fill it in.
 */
public class ContestActivity extends AppCompatActivity {
}
