package com.dalmenia.betdroid_lib.nativeNetwork;

import android.content.Context;

/**
 * Starts the Nevada payment and location flows. Only its signatures so far: the payments screens
 * fill the methods in.
 */
public class ResponseHanlderService {

    private static ResponseHanlderService sInstance;

    private final Context context;

    private ResponseHanlderService(Context context) {
        this.context = context;
    }

    public static synchronized ResponseHanlderService getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ResponseHanlderService(context.getApplicationContext());
        }
        return sInstance;
    }

    public void getDepositOptions() {
    }

    public void getWithdrawalOptions() {
    }

    public void initNetWorkService(boolean withSession) {
    }

    public void initLocatorApi(NetWorkCallBacks callBacks) {
    }
}
