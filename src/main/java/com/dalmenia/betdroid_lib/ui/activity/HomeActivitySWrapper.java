package com.dalmenia.betdroid_lib.ui.activity;

import android.os.Bundle;

import com.dalmenia.betdroid_lib.wrapper_handler.nevada.NevadaDepositHandler;
import com.dalmenia.betdroid_lib.wrapper_handler.nevada.NevadaLoginHandler;
import com.dalmenia.betdroid_lib.wrapper_handler.nevada.NevadaOpenContests;
import com.dalmenia.betdroid_lib.wrapper_handler.nevada.NevadaWithdrawlHandler;

/**
 * The home activity with the Nevada web-message handlers.
 */
public class HomeActivitySWrapper extends HomeActivityWrapper {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerWebMessageHandler(new NevadaLoginHandler(this));
        registerWebMessageHandler(new NevadaDepositHandler(this));
        registerWebMessageHandler(new NevadaWithdrawlHandler(this));
        registerWebMessageHandler(new NevadaOpenContests(this));
        // The Nevada screens' events (HomeActivity.onEvent), also while they cover this screen.
        getBetdroidApplication().getEventBus().register(this);
    }

    @Override
    protected void onDestroy() {
        getBetdroidApplication().getEventBus().unregister(this);
        super.onDestroy();
    }
}
