package webmessage;

import org.json.JSONObject;

/**
 * Handles the messages a home page sends to the app ({eventName, parameters}). Registered with
 * HomeActivity.registerWebMessageHandler; every registered handler gets every message and acts on
 * the event names it knows.
 */
public abstract class WebMessageHandler {

    public abstract void messageFromWeb(JSONObject jsonWebMsgObject);
}
