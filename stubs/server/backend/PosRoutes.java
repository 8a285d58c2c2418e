package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * POS endpoints of the stand-in: the e-mail the POS server sends for the app (kept, not sent), and
 * the player's POS/CRM data after login.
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
        registerPosData();
    }

    /**
     * The player's data after login, with the count of the bonuses the
     * player can still use (active or issued) from data/bonuses.json.
     */
    static void registerPosData() {
        BackendServer.route("GET", "/CRM.svc/PosData", request -> {
            String userName = request.query.get("userName");
            if (userName == null || AccountRoutes.findUser(userName) == null) {
                JsonObject error = new JsonObject();
                error.addProperty("error", "UnknownUser");
                return BackendServer.status(401, error);
            }
            int count = 0;
            for (JsonElement element : BackendServer.data("bonuses").getAsJsonArray()) {
                JsonObject bonus = element.getAsJsonObject();
                String status = bonus.get("status").getAsString();
                if (bonus.get("username").getAsString().equalsIgnoreCase(userName)
                        && ("ACTIVE".equals(status) || "ISSUED".equals(status))) {
                    count++;
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("myBonusesCount", count);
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
