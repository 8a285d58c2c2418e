package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * POS/CRM endpoints of the stand-in: the player's data after login, with the count of the
 * bonuses the player can still use (active or issued) from data/bonuses.json.
 */
final class PosRoutes {

    private PosRoutes() {
    }

    static void register() {
        BackendServer.route("GET", "/CRM.svc/PosData", request -> {
            String userName = request.query.get("userName");
            if (userName == null || AccountRoutes.findUser(userName) == null) {
                JsonObject error = new JsonObject();
                error.addProperty("error", "UnknownUser");
                return BackendServer.status(401, error);
            }
            int count = 0;
            for (JsonElement bonus : BackendServer.data("bonuses").getAsJsonArray()) {
                JsonObject b = bonus.getAsJsonObject();
                String status = b.get("status").getAsString();
                if (b.get("username").getAsString().equalsIgnoreCase(userName)
                        && ("ACTIVE".equals(status) || "ISSUED".equals(status))) {
                    count++;
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("myBonusesCount", count);
            return BackendServer.ok(answer);
        });
    }
}
