package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * POS endpoints of the stand-in: the e-mail the POS server sends for the app (kept, not sent).
 */
public final class PosRoutes {

    private static final List<JsonObject> SENT = new ArrayList<>();

    private PosRoutes() {
    }

    static void register() {
        BackendServer.route("POST", "/api/pos/sendEmail", request -> {
            JsonObject mail = request.json().getAsJsonObject();
            JsonArray to = mail.has("to") ? mail.getAsJsonArray("to") : new JsonArray();
            String error = to.size() == 0 ? "NoRecipient" : null;
            for (JsonElement address : to) {
                if (!address.getAsString().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                    error = "InvalidAddress";
                }
            }
            if (error == null && (!mail.has("body") || mail.get("body").getAsString().trim().isEmpty())) {
                error = "EmptyBody";
            }
            JsonObject answer = new JsonObject();
            if (error != null) {
                answer.addProperty("error", error);
                return BackendServer.status(400, answer);
            }
            synchronized (SENT) {
                SENT.add(mail);
                answer.addProperty("id", SENT.size());
            }
            return BackendServer.ok(answer);
        });
    }

    /** The e-mails accepted so far. */
    public static List<JsonObject> sent() {
        synchronized (SENT) {
            return new ArrayList<>(SENT);
        }
    }
}
