package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The "other levels" analytics sink: it records the events the app posts to its end point
 * (POST /api/tracking/otherlevels) and answers with how many it holds.
 */
public final class TrackingRoutes {

    private static final List<JsonObject> EVENTS = new ArrayList<>();

    private TrackingRoutes() {
    }

    static void register() {
        BackendServer.route("POST", "/api/tracking/otherlevels", request -> {
            JsonElement body = request.json();
            if (!body.isJsonObject() || !body.getAsJsonObject().has("event")) {
                return BackendServer.status(400, "{\"error\":\"no event\"}");
            }
            JsonObject answer = new JsonObject();
            synchronized (EVENTS) {
                EVENTS.add(body.getAsJsonObject());
                answer.addProperty("recorded", EVENTS.size());
            }
            return BackendServer.ok(answer);
        });
    }

    /** The events recorded so far, oldest first. */
    public static List<JsonObject> events() {
        synchronized (EVENTS) {
            return new ArrayList<>(EVENTS);
        }
    }
}
