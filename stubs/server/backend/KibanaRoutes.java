package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The analytics sink of the stand-in (in place of the Kinesis stream feeding Kibana): keeps the
 * record batches per stream.
 */
public final class KibanaRoutes {

    private static final Map<String, List<JsonObject>> BATCHES = new HashMap<>();

    private KibanaRoutes() {
    }

    static void register() {
        BackendServer.route("POST", "/api/kibana/putRecords", request -> {
            JsonObject batch = request.json().getAsJsonObject();
            JsonObject answer = new JsonObject();
            if (!batch.has("streamName") || batch.get("streamName").getAsString().isEmpty()) {
                answer.addProperty("error", "NoStream");
                return BackendServer.status(400, answer);
            }
            JsonArray records = batch.has("records") ? batch.getAsJsonArray("records") : new JsonArray();
            if (records.size() == 0) {
                answer.addProperty("error", "NoRecords");
                return BackendServer.status(400, answer);
            }
            synchronized (BATCHES) {
                BATCHES.computeIfAbsent(batch.get("streamName").getAsString(), s -> new ArrayList<>()).add(batch);
            }
            answer.addProperty("failedRecordCount", 0);
            answer.addProperty("recordCount", records.size());
            return BackendServer.ok(answer);
        });
    }

    /** The batches the stream received so far. */
    public static List<JsonObject> batches(String stream) {
        synchronized (BATCHES) {
            return new ArrayList<>(BATCHES.getOrDefault(stream, new ArrayList<>()));
        }
    }
}
