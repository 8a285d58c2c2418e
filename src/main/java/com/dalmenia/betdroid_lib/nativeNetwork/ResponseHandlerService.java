package com.dalmenia.betdroid_lib.nativeNetwork;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.SingleInitConfig;
import com.dalmenia.betdroid_lib.nativeNetwork.model.GetDepositWithDrawInfo;
import com.dalmenia.betdroid_lib.nativeNetwork.model.ValidatePositionResponse;
import com.dalmenia.betdroid_lib.nativeNetwork.model.Validation;
import com.dalmenia.betdroid_lib.nativeNetwork.ui.NevadaPaymentActivity;
import com.dalmenia.betdroid_lib.util.Logger;
import com.google.gson.JsonObject;

import retrofit2.Response;

/**
 * Starts the Nevada payment and location flows: asks the cashier to start a deposit or a
 * withdrawal, keeps its answer as the deposit info and opens the payment screen; asks the locator
 * whether the device's position is valid for play.
 */
public class ResponseHandlerService {

    private static final String TAG = "ResponseHandlerService";

    private static ResponseHandlerService sInstance;

    private Context context;
    private NetWorkService netWorkService;

    /** The one instance; it works in the application of the latest caller's context. */
    public static synchronized ResponseHandlerService getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ResponseHandlerService();
        }
        sInstance.context = context.getApplicationContext();
        return sInstance;
    }

    public void getDepositOptions() {
        getOptions(GetDepositWithDrawInfo.TransactionType.Deposit);
    }

    public void getWithdrawalOptions() {
        getOptions(GetDepositWithDrawInfo.TransactionType.Withdrawal);
    }

    private void getOptions(GetDepositWithDrawInfo.TransactionType transactionType) {
        service().getDepositWithDrawInfo(transactionType, new NetWorkCallBacks() {
            @Override
            public void onSuccess(Response response) {
                if (response.isSuccessful()) {
                    SingleInitConfig.getInstance().setDepositInfo((GetDepositWithDrawInfo) response.body());
                    context.startActivity(new Intent(context, NevadaPaymentActivity.class)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } else {
                    Logger.e(TAG, transactionType + " refused by the cashier: HTTP " + response.code());
                }
            }

            @Override
            public void onFailure(Object object) {
                Logger.e(TAG, transactionType + " options not loaded: " + object);
            }
        });
    }

    /**
     * The client the next calls use: the shared one with the player session, or a new one without.
     */
    public void initNetWorkService(boolean withSession) {
        netWorkService = withSession ? NetWorkService.getInstance(context) : NetWorkService.getNewInstance(context, false);
    }

    /**
     * Sends the device's last known position to the locator. A successful answer's Validation gets
     * the time it is valid until, and the fence it puts the player in is stored as the last state
     * code; onFailure gets an IllegalStateException when there is no position.
     */
    public void initLocatorApi(NetWorkCallBacks callBacks) {
        Location location = lastKnownLocation();
        if (location == null) {
            callBacks.onFailure(new IllegalStateException("no position"));
            return;
        }
        JsonObject position = new JsonObject();
        position.addProperty("Latitude", location.getLatitude());
        position.addProperty("Longitude", location.getLongitude());
        position.addProperty("Accuracy", location.getAccuracy());
        position.addProperty("Time", location.getTime());
        service().validatePosition(position, new NetWorkCallBacks() {
            @Override
            public void onSuccess(Response response) {
                if (response.isSuccessful()) {
                    Validation validation = ((ValidatePositionResponse) response.body()).getValidation();
                    validation.setValidUntil(validation.calculateValidUntil());
                    if (validation.isIsInFence()) {
                        Prefs.setLastStateCode(context, validation.getFenceName());
                    }
                }
                callBacks.onSuccess(response);
            }

            @Override
            public void onFailure(Object object) {
                callBacks.onFailure(object);
            }
        });
    }

    private Location lastKnownLocation() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location gps = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        return gps != null ? gps : manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
    }

    private NetWorkService service() {
        if (netWorkService == null) {
            initNetWorkService(true);
        }
        return netWorkService;
    }
}
