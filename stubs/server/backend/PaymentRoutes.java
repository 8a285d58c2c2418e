package backend;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Nevada cashier and locator endpoints of the stand-in (data/payments.json): starting a deposit or
 * a withdrawal, the player's Play+ (Sightline), VIP Preferred and PayPal accounts, and the check
 * of a device position against the state's fence. Every call needs a player session (from
 * NevadaRoutes' login); refusals are ApiFaultException2 JSON.
 */
final class PaymentRoutes {

    private PaymentRoutes() {
    }

    static void register() {
        JsonObject data = BackendServer.data("payments").getAsJsonObject();

        BackendServer.route("GET", "/api/cashier/depositWithdrawInfo", request -> {
            String type = request.query.getOrDefault("TransactionType", "");
            if (player(request) == null) {
                return notAuthorized();
            }
            if (!type.equals("Deposit") && !type.equals("Withdrawal")) {
                return BackendServer.fault(400, "ServiceFault", "Unknown transaction type " + type + ".");
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("TransactionType", type);
            return BackendServer.ok(answer);
        });
        BackendServer.route("GET", "/api/cashier/sightlineDepositInfo", request -> {
            JsonObject player = player(request);
            if (player == null) {
                return notAuthorized();
            }
            JsonObject answer = new JsonObject();
            answer.add("SightlineInfo", sightlineInfo(player));
            return BackendServer.ok(answer);
        });
        BackendServer.route("GET", "/api/cashier/sightlineWithdrawalInfo", request -> {
            JsonObject player = player(request);
            if (player == null) {
                return notAuthorized();
            }
            JsonObject limits = data.getAsJsonObject("withdrawal");
            JsonObject withdrawal = new JsonObject();
            withdrawal.addProperty("MinAmount", limits.get("min").getAsDouble());
            withdrawal.addProperty("MaxAmount", Math.min(limits.get("max").getAsDouble(), number(player, "balance")));
            JsonObject answer = new JsonObject();
            answer.add("SightlineInfo", sightlineInfo(player));
            answer.add("WithdrawalInfo", withdrawal);
            return BackendServer.ok(answer);
        });
        BackendServer.route("GET", "/api/cashier/vipPreferredInfo", request -> {
            JsonObject player = player(request);
            if (player == null) {
                return notAuthorized();
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("EnrollStatus", player.has("vip") ? player.get("vip").getAsString() : "NotEnrolled");
            return BackendServer.ok(answer);
        });
        BackendServer.route("GET", "/api/cashier/paypalPlayerInfo", request -> {
            JsonObject player = player(request);
            JsonObject user = NevadaRoutes.sessionPlayer(request);
            if (player == null || (user.has("kycStatus") && !user.get("kycStatus").getAsString().equals("Verified"))) {
                return notAuthorized();
            }
            if (!player.has("paypal")) {
                return BackendServer.fault(404, "ServiceFault", "No PayPal account is linked to your account.");
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("Email", player.get("paypal").getAsString());
            return BackendServer.ok(answer);
        });
        BackendServer.route("POST", "/api/locator/validatePosition", request -> {
            if (player(request) == null) {
                return notAuthorized();
            }
            JsonObject position = request.json().getAsJsonObject();
            JsonObject fence = data.getAsJsonObject("locator");
            double lat = position.get("Latitude").getAsDouble();
            double lon = position.get("Longitude").getAsDouble();
            double accuracy = position.get("Accuracy").getAsDouble();
            long age = System.currentTimeMillis() - position.get("Time").getAsLong();
            double south = lat - number(fence, "south");
            double north = number(fence, "north") - lat;
            double west = (lon - number(fence, "west")) * Math.cos(Math.toRadians(lat));
            double east = (number(fence, "east") - lon) * Math.cos(Math.toRadians(lat));
            double inside = Math.min(Math.min(south, north), Math.min(west, east));
            boolean inFence = inside >= 0;
            boolean ageValid = age <= seconds(fence.get("maxAge").getAsString()) * 1000;
            boolean accuracyValid = accuracy <= number(fence, "reqAccuracy");
            boolean valid = inFence && ageValid && accuracyValid;
            JsonObject validation = new JsonObject();
            validation.addProperty("IsValid", valid);
            validation.addProperty("IsAgeValid", ageValid);
            validation.addProperty("MaxAge", fence.get("maxAge").getAsString());
            validation.addProperty("FenceName", fence.get("fence").getAsString());
            validation.addProperty("IsInFence", inFence);
            validation.addProperty("PointToBoundary", Math.abs(inside) * 111_320);
            validation.addProperty("IsAccuracyValid", accuracyValid);
            validation.addProperty("ValidFor", valid ? fence.get("validFor").getAsString() : "00:00:00");
            validation.addProperty("ReqAccuracy", number(fence, "reqAccuracy"));
            JsonObject answer = new JsonObject();
            answer.addProperty("$type", "ValidatePositionResponse");
            answer.add("Validation", validation);
            answer.addProperty("ValidationStored", valid);
            answer.addProperty("AdjustedAccuracy", accuracy);
            return BackendServer.ok(answer);
        });
    }

    /** The payment accounts of the request's session player (none held: an empty set), or null. */
    private static JsonObject player(BackendServer.Request request) {
        String userName = NevadaRoutes.sessionUser(request);
        if (userName == null) {
            return null;
        }
        JsonObject players = BackendServer.data("payments").getAsJsonObject().getAsJsonObject("players");
        return players.has(userName) ? players.getAsJsonObject(userName) : new JsonObject();
    }

    /** The player's Play+ account as Sightline reports it; its balance is as of now. */
    private static JsonObject sightlineInfo(JsonObject player) {
        JsonObject card = player.getAsJsonObject("sightline");
        JsonObject info = new JsonObject();
        if (card == null) {
            info.addProperty("EnrollmentStatus", "NotEnrolled");
            info.addProperty("EnrollFundStatus", "NotEnrolled");
        } else if (card.has("reachable") && !card.get("reachable").getAsBoolean()) {
            info.addProperty("EnrollmentStatus", "Unknown");
            info.addProperty("EnrollFundStatus", "Unknown");
        } else {
            SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            utc.setTimeZone(TimeZone.getTimeZone("UTC"));
            info.addProperty("EnrollmentStatus", "Enrolled");
            info.addProperty("EnrollFundStatus", "Enrolled");
            info.addProperty("Balance", number(card, "balance"));
            info.addProperty("BalanceAsOf", utc.format(new Date()));
        }
        return info;
    }

    private static double number(JsonObject object, String key) {
        return object.has(key) ? object.get(key).getAsDouble() : 0;
    }

    /** Seconds of an "HH:mm:ss" span. */
    private static long seconds(String span) {
        String[] parts = span.split(":");
        return Long.parseLong(parts[0]) * 3600 + Long.parseLong(parts[1]) * 60 + Long.parseLong(parts[2]);
    }

    private static Object[] notAuthorized() {
        return BackendServer.fault(401, "NotAuthorized", "Please log in.");
    }
}
