package com.dalmenia.betdroid_lib.wrapper_handler.nevada;

import com.dalmenia.betdroid_lib.nativeNetwork.ResponseHanlderService;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;

import webmessage.WebMessageHandler;

import org.json.JSONObject;

/**
 * Handles the web message "PAYPLUSWITHDRAWL" by asking for the withdrawal options.
 */
public class NevadaWithdrawlHandler extends WebMessageHandler {
    private static final String TAG = "NevadaWithdrawlHandler";
    private HomeActivity mHomeActivity;

    public NevadaWithdrawlHandler(HomeActivity homeActivity) {
        mHomeActivity = homeActivity;
    }

    public boolean isValidCCB(String webMessage) {
        return false;
    }

    @Override
    public void messageFromWeb(JSONObject jsonWebMsgObject) {
        // Only this exact spelling of the event name, ignoring case, triggers the request.
        if(!isDepositEvent(jsonWebMsgObject, "PAYPLUSWITHDRAWL")) return;
        ResponseHanlderService.getInstance(mHomeActivity).getWithdrawalOptions();
    }

    /**
     * Matches "eventName" without regard to case. A missing or non-string name counts as no match.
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
