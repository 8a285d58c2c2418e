/*
 * Adds the Nevada web-message handlers, a location-settings menu entry and a return to this screen
 * after API faults to the wrapper's home screen. onCreate registers the four handlers, the event
 * bus and a local receiver for NEVADA_API_FAULT broadcasts, and onDestroy unregisters the receiver
 * and the bus before the superclass tears down. When a fault broadcast arrives, the receiver logs
 * the exception type and brings this activity back to the front.
 */
package com.dalmenia.betdroid_lib.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.wrapper_handler.nevada.NevadaDepositHandler;
import com.dalmenia.betdroid_lib.wrapper_handler.nevada.NevadaLoginHandler;
import com.dalmenia.betdroid_lib.wrapper_handler.nevada.NevadaOpenContests;
import com.dalmenia.betdroid_lib.wrapper_handler.nevada.NevadaWithdrawalHandler;
import com.dalmenia.betdroid_lib.util.Logger;
import com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.LocationSettingsActivity;

/**
 * The home activity with the Nevada web-message handlers.
 */
public class HomeActivitySWrapper extends HomeActivityWrapper {

    // A payment call refused for the player's session
    // (PaymentOptionsFragment's broadcast) leaves the payment screens for this one.
    static final String NEVADA_API_FAULT = "NEVADA_API_FAULT_EXCEPTION_HANLDER";

    /**
     * Registered with LocalBroadcastManager, so only broadcasts sent inside this app's process
     * reach it, and only between onCreate and onDestroy.
     */
    private final BroadcastReceiver mApiFaultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.e(Logger.Type.Navigation, "Nevada API fault " + intent.getSerializableExtra("ExceptionType"));
            // getClass() targets the running class, which may be a subclass; CLEAR_TOP finishes
            // the activities stacked above this one, and SINGLE_TOP hands the intent to this
            // instance instead of creating a second home screen.
            startActivity(new Intent(HomeActivitySWrapper.this, HomeActivitySWrapper.this.getClass())
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerWebMessageHandler(new NevadaLoginHandler(this));
        registerWebMessageHandler(new NevadaDepositHandler(this));
        registerWebMessageHandler(new NevadaWithdrawalHandler(this));
        registerWebMessageHandler(new NevadaOpenContests(this));
        // The Nevada screens' events (HomeActivity.onEvent), also while they cover this screen.
        getBetdroidApplication().getEventBus().register(this);
        LocalBroadcastManager.getInstance(this).registerReceiver(mApiFaultReceiver, new IntentFilter(NEVADA_API_FAULT));
    }

    @Override
    protected void onDestroy() {
        // Unregistered in reverse order and before super.onDestroy, so no broadcast or event
        // reaches a destroyed activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mApiFaultReceiver);
        getBetdroidApplication().getEventBus().unregister(this);
        super.onDestroy();
    }

    // The Nevada home menu's entry that opens the zones' list
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The superclass's answer still decides whether the menu is shown; the location entry is
        // only appended to its items.
        boolean show = super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.home_location, menu);
        return show;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the location entry is handled here, and every other item goes to the superclass.
        if (item.getItemId() == R.id.menu_location_settings) {
            startActivity(new Intent(this, LocationSettingsActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
