/*
 * Starts ContestActivity from the home activity when a web message's eventName is OpenContests in
 * any letter case, for example "opencontests"; other messages do nothing.
 */
package com.dalmenia.betdroid_lib.wrapper_handler.nevada;

import android.content.Intent;

import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.ContestActivity;

import webmessage.WebMessageHandler;

import org.json.JSONObject;

public class NevadaOpenContests extends WebMessageHandler {
    private static final String TAG = "NevadaOpenContests";
    private HomeActivity mHomeActivity;

    public NevadaOpenContests(HomeActivity homeActivity) {
        mHomeActivity = homeActivity;
    }

    /**
     * Returns false whatever message is passed.
     */
    public boolean isValidCCB(String webMessage) {
        return false;
    }

    @Override
    public void messageFromWeb(JSONObject jsonWebMsgObject) {
        if(!isOpenContest(jsonWebMsgObject, "OpenContests")) return;
        Intent openContest = new Intent(mHomeActivity, ContestActivity.class);
        mHomeActivity.startActivity(openContest);

    }

    /**
     * A missing eventName, or any other exception while reading it, is logged and counts as no
     * match.
     */
    private boolean isOpenContest(JSONObject jsonWebMsgObject, String eventMsg) {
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
