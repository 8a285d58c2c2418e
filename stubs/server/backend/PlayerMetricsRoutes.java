package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Player-metrics sink: stores the app events the SDK posts and counts them by name.
 */
final class PlayerMetricsRoutes {

    private static final JsonArray EVENTS = new JsonArray();

    private PlayerMetricsRoutes() {
    }

    static void register() {
        BackendServer.route("POST", "/api/playermetrics/events", request -> {
            JsonObject event = request.json().getAsJsonObject();
            if (!event.has("name")) {
                return BackendServer.status(400, error("NoEventName"));
            }
            event.addProperty("uuid", request.headers.get("uuid"));
            synchronized (EVENTS) {
                EVENTS.add(event);
                JsonObject answer = new JsonObject();
                answer.addProperty("stored", EVENTS.size());
                return BackendServer.ok(answer);
            }
        });
        BackendServer.route("GET", "/api/playermetrics/events", request -> {
            String name = request.query.get("name");
            if (name == null) {
                return BackendServer.status(400, error("NoEventName"));
            }
            int count = 0;
            synchronized (EVENTS) {
                for (JsonElement event : EVENTS) {
                    if (name.equals(event.getAsJsonObject().get("name").getAsString())) {
                        count++;
                    }
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("name", name);
            answer.addProperty("count", count);
            return BackendServer.ok(answer);
        });
    }

    private static JsonObject error(String code) {
        JsonObject error = new JsonObject();
        error.addProperty("error", code);
        return error;
    }
}
