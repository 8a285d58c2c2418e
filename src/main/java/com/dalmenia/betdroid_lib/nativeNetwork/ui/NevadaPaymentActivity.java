/*
 * Hosts the payment screens of the Nevada flow inside a navigation host and ties the action bar's
 * title and up button to its NavController. onCreate builds the navigation, registers the activity
 * on the application event bus and starts a location check whose result may open location
 * settings. onDestroy unregisters the activity again, so the register and unregister calls must
 * stay paired. A PaymentEvent from the bus moves the navigation to the payment options
 * destination. respond, called by fragments through Communicator, pushes a DepositFragment with a
 * plain fragment transaction instead of going through the navigation graph.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.databinding.ActivityNevadaPaymentBinding;
import com.dalmenia.betdroid_lib.eventbus.PaymentEvent;
import com.dalmenia.betdroid_lib.nativeNetwork.NetWorkCallBacks;
import com.dalmenia.betdroid_lib.nativeNetwork.model.ValidatePositionResponse;
import com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.BoundaryResultDetails;
import com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.LocationPrefOption;
import com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.LocationSettingsActivity;
import com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.NevadaBaseActivity;
import com.google.android.material.appbar.MaterialToolbar;

import logging.LogUtil;
import retrofit2.Response;

public class NevadaPaymentActivity extends NevadaBaseActivity implements Communicator {

    public FragmentListener mCallback;
    private ActivityNevadaPaymentBinding binding;
    private MaterialToolbar materialToolbar;
    private NavController navController;
    private NavHostFragment navHostFragment;
    public FragmentManager manager;
    public FragmentTransaction transaction;
    public FrameLayout frameLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_nevada_payment);
        // setContentView must run first so the layout's fragment container exists; the fragment
        // found there is cast to NavHostFragment, and the rest of the class depends on the
        // NavController it supplies.
        navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container_view);
        navController = navHostFragment.getNavController();
        // When the controller cannot go up by itself, this fallback only logs and returns true,
        // which reports the up action as handled.
        AppBarConfiguration configuration = new AppBarConfiguration.Builder().setFallbackOnNavigateUpListener(new AppBarConfiguration.OnNavigateUpListener() {
            @Override
            public boolean onNavigateUp() {
                LogUtil.log("Nav up", "method");
                return true;
            }
        }).build();
        NavigationUI.setupActionBarWithNavController(this, navController, configuration);
        // Registration lets the bus deliver PaymentEvent to onEvent; leaving it registered after
        // destruction would keep this activity reachable from the bus.
        BetdroidApplication.instance().getEventBus().register(this);
        // The player's zone from the location check; a zone with no option yet opens its location
        // settings. A refused check changes nothing.
        startStadiumAuthentication(new NetWorkCallBacks() {
            @Override
            public void onSuccess(Response response) {
                if (response.isSuccessful()) {
                    BoundaryResultDetails zone = BoundaryResultDetails.of(((ValidatePositionResponse) response.body()).getValidation());
                    if (LocationPrefOption.valueOfString(zone.getLocationOption(NevadaPaymentActivity.this)) == LocationPrefOption.NotSpecified) {
                        startActivity(new Intent(NevadaPaymentActivity.this, LocationSettingsActivity.class).putExtra("LocationOption", zone));
                    }
                }
            }

            @Override
            public void onFailure(Object object) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        BetdroidApplication.instance().getEventBus().unregister(this);
        super.onDestroy();
    }

    /**
     * The event's contents are not read; every PaymentEvent simply navigates to the payment
     * options destination of the graph.
     */
    public void onEvent(PaymentEvent event) {
        navController.navigate(R.id.paymentOptionsFragment);
        LogUtil.log("payment event", "event recived");
    }

    /**
     * Up is turned into a back press, so it pops the same stack the back key does; the value
     * returned is the superclass's answer.
     */
    @Override
    public boolean onSupportNavigateUp() {
        super.onSupportNavigateUp();
        LogUtil.log("Nav up", "oveeide method");
        onBackPressed();
        return super.onSupportNavigateUp();
    }


    /**
     * The data string is ignored. The new DepositFragment replaces whatever sits in
     * fragment_container, a different container from the navigation host, and is saved on the back
     * stack under deposit_click so that back removes it again.
     */
    @Override
    public void respond(String data) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        DepositFragment detailsFragment = new DepositFragment();
        transaction.replace(R.id.fragment_container, detailsFragment);
        transaction.addToBackStack("deposit_click");
        transaction.commit();

    }

    /**
     * Single-method click callback; it is the type of the mCallback field.
     */
    public interface FragmentListener {
        void onClick();
    }
}
