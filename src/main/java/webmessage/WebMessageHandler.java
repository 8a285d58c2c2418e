package webmessage;

import org.json.JSONObject;

/**
 * Handles the messages that web pages send to the app ({eventName, parameters} JSON). The home
 * activity hands every message to each registered handler; a handler acts on its own events only.
 */
public abstract class WebMessageHandler {

    public abstract void messageFromWeb(JSONObject jsonWebMsgObject);
}
