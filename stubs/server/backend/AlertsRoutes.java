package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Set;

/**
 * Live-alerts endpoints of the stand-in: each installation (device id) has its alert
 * subscriptions, starting from the data's default ones; a removal drops alerts with the ones
 * below them.
 */
final class AlertsRoutes {

    private AlertsRoutes() {
    }

    static void register() {
        BackendServer.route("GET", "/api/alerts/subscriptions",
                request -> BackendServer.ok(subscriptions(request.query.get("device"))));
        BackendServer.route("POST", "/api/alerts/remove", request -> {
            JsonObject body = request.json().getAsJsonObject();
            JsonArray alerts = subscriptions(body.get("device").getAsString());
            Set<String> removed = new HashSet<>();
            for (JsonElement id : body.getAsJsonArray("ids")) {
                removed.add(body.get("type").getAsString() + ":" + id.getAsLong());
            }
            // Levels come top first, so a parent is removed before its children are looked at.
            JsonArray left = new JsonArray();
            for (JsonElement element : alerts) {
                JsonObject alert = element.getAsJsonObject();
                String key = alert.get("type").getAsString() + ":" + alert.get("id").getAsLong();
                if (removed.contains(key) || (alert.has("parentId") && removed.contains(parentKey(alert)))) {
                    removed.add(key);
                } else {
                    left.add(alert);
                }
            }
            devices().add(body.get("device").getAsString(), left);
            return BackendServer.ok(left);
        });
    }

    private static String parentKey(JsonObject alert) {
        String parentType = "eventid".equals(alert.get("type").getAsString()) ? "leagueid" : "sportid";
        return parentType + ":" + alert.get("parentId").getAsLong();
    }

    private static JsonObject devices() {
        return BackendServer.data("alerts").getAsJsonObject().getAsJsonObject("devices");
    }

    /** The device's subscriptions; a device seen for the first time gets the default ones. */
    private static synchronized JsonArray subscriptions(String device) {
        if (!devices().has(device)) {
            devices().add(device, BackendServer.data("alerts").getAsJsonObject().getAsJsonArray("defaults").deepCopy());
        }
        return devices().getAsJsonArray(device);
    }
}
