/*
 * Reacts to a web message whose eventName is PAYPLUSDEPOSIT, ignoring case, by asking
 * ResponseHandlerService, obtained with the home activity, for the deposit options; every other
 * message is ignored.
 */
package com.dalmenia.betdroid_lib.wrapper_handler.nevada;

import com.dalmenia.betdroid_lib.nativeNetwork.ResponseHandlerService;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;

import webmessage.WebMessageHandler;

import org.json.JSONObject;

public class NevadaDepositHandler extends WebMessageHandler {
    private static final String TAG = "NevadaDepositHandler";
    private HomeActivity mHomeActivity;

    public NevadaDepositHandler(HomeActivity homeActivity) {
        mHomeActivity = homeActivity;
    }

    /**
     * Returns false for any input string.
     */
    public boolean isValidCCB(String webMessage) {
        return false;
    }

    @Override
    public void messageFromWeb(JSONObject jsonWebMsgObject) {
        if(!isDepositEvent(jsonWebMsgObject, "PAYPLUSDEPOSIT")) return;
        ResponseHandlerService.getInstance(mHomeActivity).getDepositOptions();
    }

    /**
     * Returns false when eventName is missing or the object is null, because any exception is
     * caught and logged.
     */
    private boolean isDepositEvent(JSONObject jsonWebMsgObject, String eventMsg) {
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
