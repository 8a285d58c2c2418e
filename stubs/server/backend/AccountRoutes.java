package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

/**
 * Account endpoints of the stand-in: login checks the stored user and password.
 */
final class AccountRoutes {

    private AccountRoutes() {
    }

    static void register() {
        BackendServer.route("POST", "/api/account/login", request -> {
            JsonObject body = request.json().getAsJsonObject();
            JsonObject user = findUser(body.get("username").getAsString());
            if (user == null || !user.get("password").getAsString().equals(body.get("password").getAsString())) {
                JsonObject error = new JsonObject();
                error.addProperty("error", "InvalidCredentials");
                return BackendServer.status(401, error);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("userName", user.get("username").getAsString());
            answer.addProperty("email", user.get("email").getAsString());
            answer.addProperty("countryId", user.get("countryId").getAsString());
            answer.addProperty("ipAddress", request.headers.getOrDefault("x-forwarded-for", "127.0.0.1"));
            answer.addProperty("ssoToken", UUID.randomUUID().toString());
            // The terms the user has yet to accept.
            answer.addProperty("termsPending", TermsRoutes.isTermsPending(user.get("username").getAsString()));
            return BackendServer.ok(answer);
        });
    }

    /** The stored user of that name, or null. */
    static JsonObject findUser(String userName) {
        for (JsonElement user : BackendServer.data("users").getAsJsonArray()) {
            if (user.getAsJsonObject().get("username").getAsString().equalsIgnoreCase(userName)) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }
}
