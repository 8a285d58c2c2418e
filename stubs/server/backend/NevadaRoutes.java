package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Nevada account endpoints of the stand-in: login (verified players get a session; an expired
 * password or a missing e-mail gets a fault and a session that may only renew it), password
 * change, forced e-mail update, and the app's texts and settings (data/nevada.json). Refusals are
 * ApiFaultException2 JSON. Players are the stored users (data/users.json).
 */
final class NevadaRoutes {

    /** Session token to user name. */
    private static final Map<String, String> SESSIONS = new ConcurrentHashMap<>();

    private NevadaRoutes() {
    }

    static void register() {
        BackendServer.route("GET", "/api/nevada/stringResources",
                request -> BackendServer.ok(BackendServer.data("nevada").getAsJsonObject().get("stringResources")));
        BackendServer.route("GET", "/api/nevada/configSettings",
                request -> BackendServer.ok(BackendServer.data("nevada").getAsJsonObject().get("configSettings")));
        BackendServer.route("POST", "/api/nevada/login", request -> {
            JsonObject body = request.json().getAsJsonObject();
            JsonObject user = findPlayer(body.get("UserName").getAsString());
            if (user == null || !text(user, "password").equals(body.get("Password").getAsString())) {
                return BackendServer.fault(401, "InvalidCredentials", "Invalid user name or password.");
            }
            String token = UUID.randomUUID().toString();
            SESSIONS.put(token, text(user, "username"));
            boolean expired = user.has("passwordExpired") && user.get("passwordExpired").getAsBoolean();
            if (expired || text(user, "email").isEmpty()) {
                Object[] answer = BackendServer.fault(403, expired ? "PasswordExpired" : "EmailRequired",
                        expired ? "Your password has expired." : "Your account needs an e-mail address.");
                JsonObject error = (JsonObject) answer[1];
                error.addProperty("Email", text(user, "email"));
                error.addProperty("FirstName", text(user, "firstName"));
                error.addProperty("LastName", text(user, "lastName"));
                error.addProperty("AcctNum", text(user, "accountNumber"));
                JsonObject rule = new JsonObject();
                rule.addProperty("IsNumeric", isPin(user));
                rule.addProperty("MinLength", isPin(user) ? text(user, "password").length() : minLength());
                error.add("Rule", rule);
                error.addProperty("SessionToken", token);
                return answer;
            }
            JsonObject player = new JsonObject();
            player.addProperty("Id", Long.parseLong(text(user, "accountNumber")));
            player.addProperty("Email", text(user, "email"));
            player.addProperty("CountryId", text(user, "countryId"));
            JsonObject answer = new JsonObject();
            answer.addProperty("UserName", text(user, "username"));
            answer.addProperty("KycStatus", user.has("kycStatus") ? text(user, "kycStatus") : "Verified");
            answer.addProperty("SessionToken", token);
            answer.add("Player", player);
            return BackendServer.ok(answer);
        });
        BackendServer.route("POST", "/api/nevada/changePassword", request -> {
            String userName = sessionUser(request);
            if (userName == null) {
                return BackendServer.fault(401, "NotAuthorized", "Please log in.");
            }
            JsonObject user = AccountRoutes.findUser(userName);
            JsonObject body = request.json().getAsJsonObject();
            String oldPassword = body.get("OldPassword").getAsString();
            String newPassword = body.get("NewPassword").getAsString();
            if (!text(user, "password").equals(oldPassword)) {
                return BackendServer.fault(400, "InvalidCredentials", "Old password is not correct.");
            }
            if (newPassword.equals(oldPassword)) {
                return BackendServer.fault(400, "DuplicatePassword", "The new password equals the old one.");
            }
            JsonArray history = user.has("history") ? user.getAsJsonArray("history") : new JsonArray();
            for (JsonElement used : history) {
                if (used.getAsString().equals(newPassword)) {
                    return BackendServer.fault(400, "PasswordHistory", "The password was used recently.");
                }
            }
            boolean fits = isPin(user) ? newPassword.matches("[0-9]{" + oldPassword.length() + "}")
                    : newPassword.length() >= minLength();
            if (!fits) {
                return BackendServer.fault(400, "PasswordLength", "The new password is too short.");
            }
            history.add(oldPassword);
            user.add("history", history);
            user.addProperty("password", newPassword);
            user.addProperty("passwordExpired", false);
            return BackendServer.ok(new JsonObject());
        });
        BackendServer.route("POST", "/api/nevada/emailForceUpdate", request -> {
            JsonObject body = request.json().getAsJsonObject();
            String email = body.get("Email").getAsString();
            JsonObject user = null;
            for (JsonElement each : BackendServer.data("users").getAsJsonArray()) {
                JsonObject candidate = each.getAsJsonObject();
                if (text(candidate, "accountNumber").equals(body.get("AcctNumber").getAsString())) {
                    user = candidate;
                } else if (text(candidate, "email").equalsIgnoreCase(email)) {
                    return BackendServer.fault(409, "EmailAddressInUse", "This e-mail address is already in use.");
                }
            }
            if (user == null || !text(user, "password").equals(body.get("Password").getAsString())) {
                return BackendServer.fault(401, "InvalidCredentials", "Invalid account number or password.");
            }
            user.addProperty("email", email);
            return BackendServer.ok(new JsonObject());
        });
    }

    /** The stored user whose user name, e-mail or account number this is, or null. */
    private static JsonObject findPlayer(String name) {
        for (JsonElement each : BackendServer.data("users").getAsJsonArray()) {
            JsonObject user = each.getAsJsonObject();
            if (name.equalsIgnoreCase(text(user, "username")) || name.equalsIgnoreCase(text(user, "email"))
                    || name.equals(text(user, "accountNumber"))) {
                return user;
            }
        }
        return null;
    }

    private static boolean isPin(JsonObject user) {
        return user.has("pin") && user.get("pin").getAsBoolean();
    }

    private static int minLength() {
        JsonObject texts = BackendServer.data("nevada").getAsJsonObject().getAsJsonObject("stringResources");
        return Integer.parseInt(texts.get("NewPasswordMinlimit").getAsString());
    }

    private static String text(JsonObject object, String key) {
        return object.has(key) ? object.get(key).getAsString() : "";
    }

    /** The user name of the request's player session, or null. */
    static String sessionUser(BackendServer.Request request) {
        return SESSIONS.get(request.headers.getOrDefault("session-token", ""));
    }

    /** The stored user whose session the request's Session-Token header names, or null. */
    static JsonObject sessionPlayer(BackendServer.Request request) {
        String userName = sessionUser(request);
        return userName == null ? null : AccountRoutes.findUser(userName);
    }
}
