package backend;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Terms and user-settings endpoints of the stand-in: the terms of data/terms.json, which version
 * each user accepted (the login answer says when a newer one is pending), and the betting
 * settings each user stored.
 */
public final class TermsRoutes {

    private static final Map<String, JsonObject> SETTINGS = new HashMap<>();

    private TermsRoutes() {
    }

    static void register() {
        BackendServer.route("GET", "/api/pos/tac", request -> {
            JsonObject user = user(request.query.get("userName"));
            if (user == null) {
                return BackendServer.status(401, "{\"error\":\"NotAuthorized\"}");
            }
            JsonObject terms = terms();
            JsonObject answer = new JsonObject();
            answer.add("version", terms.get("version"));
            answer.add("title", terms.get("title"));
            answer.add("text", terms.get("text"));
            return BackendServer.ok(answer);
        });
        BackendServer.route("POST", "/api/account/acceptTerms", request -> {
            JsonObject user = user(field(request.json().getAsJsonObject(), "userName"));
            if (user == null) {
                return BackendServer.status(401, "{\"error\":\"NotAuthorized\"}");
            }
            JsonObject terms = terms();
            synchronized (TermsRoutes.class) {
                terms.getAsJsonObject("accepted").add(user.get("username").getAsString(), terms.get("version"));
            }
            JsonObject answer = new JsonObject();
            answer.add("accepted", terms.get("version"));
            return BackendServer.ok(answer);
        });
        BackendServer.route("POST", "/api/pos/userSettings", request -> {
            JsonObject body = request.json().getAsJsonObject();
            JsonObject user = user(field(body, "userName"));
            if (user == null) {
                return BackendServer.status(401, "{\"error\":\"NotAuthorized\"}");
            }
            JsonObject settings = body.getAsJsonObject("settings");
            String oddsFormat = settings == null ? null : field(settings, "generalOddsFormat");
            if (oddsFormat == null || !oddsFormat.matches("decimal|fractional|american")
                    || !settings.has("betslipDefaultStake") || settings.get("betslipDefaultStake").getAsDouble() < 0) {
                return BackendServer.status(400, "{\"error\":\"InvalidSettings\"}");
            }
            synchronized (SETTINGS) {
                SETTINGS.put(user.get("username").getAsString(), settings);
            }
            return BackendServer.ok(settings);
        });
    }

    /** Whether the user has yet to accept the current terms (the login answer tells the app). */
    static synchronized boolean isTermsPending(String userName) {
        JsonObject terms = terms();
        JsonObject accepted = terms.getAsJsonObject("accepted");
        return !accepted.has(userName) || accepted.get(userName).getAsInt() < terms.get("version").getAsInt();
    }

    /** The settings the user stored, or null. */
    public static JsonObject settings(String userName) {
        synchronized (SETTINGS) {
            return SETTINGS.get(userName);
        }
    }

    private static JsonObject terms() {
        return BackendServer.data("terms").getAsJsonObject();
    }

    private static JsonObject user(String userName) {
        return userName == null ? null : AccountRoutes.findUser(userName);
    }

    private static String field(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : null;
    }
}
