/*
 * When a web message's eventName matches PAYPLUSWITHDRAWL ignoring case, asks
 * ResponseHandlerService, obtained with the home activity, to fetch the withdrawal options; all
 * other messages are dropped.
 */
package com.dalmenia.betdroid_lib.wrapper_handler.nevada;

import com.dalmenia.betdroid_lib.nativeNetwork.ResponseHandlerService;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;

import webmessage.WebMessageHandler;

import org.json.JSONObject;

public class NevadaWithdrawalHandler extends WebMessageHandler {
    private static final String TAG = "NevadaWithdrawalHandler";
    private HomeActivity mHomeActivity;

    public NevadaWithdrawalHandler(HomeActivity homeActivity) {
        mHomeActivity = homeActivity;
    }

    /**
     * Returns false for any input.
     */
    public boolean isValidCCB(String webMessage) {
        return false;
    }

    @Override
    public void messageFromWeb(JSONObject jsonWebMsgObject) {
        if(!isWithdrawalEvent(jsonWebMsgObject, "PAYPLUSWITHDRAWL")) return;
        ResponseHandlerService.getInstance(mHomeActivity).getWithdrawalOptions();
    }

    /**
     * Because every exception is caught, a missing eventName or a null object simply yields false.
     */
    private boolean isWithdrawalEvent(JSONObject jsonWebMsgObject, String eventMsg) {
        boolean isValidEvent = false;
        try {
            String eventName = jsonWebMsgObject.getString("eventName");
            if (eventName.equalsIgnoreCase(eventMsg)) {
                isValidEvent = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            isValidEvent = false;
        }

        return isValidEvent;
    }

}
