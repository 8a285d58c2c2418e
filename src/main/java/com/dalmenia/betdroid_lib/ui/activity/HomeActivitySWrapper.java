package com.dalmenia.betdroid_lib.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.wrapper_handler.nevada.NevadaDepositHandler;
import com.dalmenia.betdroid_lib.wrapper_handler.nevada.NevadaLoginHandler;
import com.dalmenia.betdroid_lib.wrapper_handler.nevada.NevadaOpenContests;
import com.dalmenia.betdroid_lib.wrapper_handler.nevada.NevadaWithdrawlHandler;
import com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.LocationSettingsActivity;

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

    // Location settings (issue 10): the Nevada home menu's entry that opens the zones' list
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean show = super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.home_location, menu);
        return show;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_location_settings) {
            startActivity(new Intent(this, LocationSettingsActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
