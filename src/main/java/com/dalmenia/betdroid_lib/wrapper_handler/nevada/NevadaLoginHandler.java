/*
 * Opens the native login activity when a web message's eventName equals OpenLogin, ignoring case,
 * so "openlogin" also matches. Optional "reset" and "MLIFE_REWARDS" values under "parameters" are
 * copied into the intent as string extras before the home activity starts it.
 */
package com.dalmenia.betdroid_lib.wrapper_handler.nevada;

import android.content.Intent;

import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.NevadaNativeLoginActvity;

import webmessage.WebMessageHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class NevadaLoginHandler extends WebMessageHandler {
    private static final String TAG = "NevadaLoginHandler";
    private HomeActivity mHomeActivity;

    public NevadaLoginHandler(HomeActivity homeActivity) {
        mHomeActivity = homeActivity;
    }

    public boolean isValidCCB(String webMessage) {
        return false;
    }

    @Override
    public void messageFromWeb(JSONObject jsonWebMsgObject) {
        if(!isOpenLoginEvent(jsonWebMsgObject, "OpenLogin")) return;
        if (isOpenLoginEvent(jsonWebMsgObject, "OpenLogin")) {
            Intent openLogin = new Intent(mHomeActivity, NevadaNativeLoginActvity.class);
            // Parameters are optional; a message without them still opens the login screen, just
            // with no extras.
            if(jsonWebMsgObject.has("parameters")){
                try {
                    JSONObject jsonObject = jsonWebMsgObject.getJSONObject("parameters");
                    // Each key is copied only when it is present and not JSON null, so the login
                    // screen sees a missing extra rather than a null value.
                    if(jsonObject.has("reset") && !jsonObject.isNull("reset")){
                        openLogin.putExtra("reset",jsonObject.getString("reset"));
                    }
                    if(jsonObject.has("MLIFE_REWARDS") && !jsonObject.isNull("MLIFE_REWARDS")){
                        openLogin.putExtra("MLIFE_REWARDS",jsonObject.getString("MLIFE_REWARDS"));
                    }
                } catch (JSONException e) {
                    // If "parameters" is not an object, nothing is copied; the error is logged and
                    // the activity is still started below.
                    e.printStackTrace();
                }
            }
            mHomeActivity.startActivity(openLogin);
        }
    }

    /**
     * Any exception, such as a missing eventName, gives false.
     */
    private boolean isOpenLoginEvent(JSONObject jsonWebMsgObject, String eventMsg) {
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
