package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Contest endpoints of the stand-in (data/contests.json): the contests with their pools, a pool's
 * standings computed from the entries' picks and the selections' results, and for the signed-in
 * player (session header) the entries, an entry's legs and wagers, and picks submission. A pick
 * that wins counts one point, a tie half; a CorrectTotalScore pick counts none.
 */
final class ContestRoutes {

    /** Entries listed at a place besides the player's own; the rest are counted as "more". */
    private static final int LISTED_PER_PLACE = 3;

    private ContestRoutes() {
    }

    static void register() {
        BackendServer.route("GET", "/api/contest/standingsList", request -> {
            JsonArray contests = new JsonArray();
            for (JsonElement each : data().getAsJsonArray("contests")) {
                JsonObject contest = each.getAsJsonObject();
                contests.add(contestHeader(contest));
            }
            JsonObject answer = new JsonObject();
            answer.add("Contests", contests);
            answer.add("Pools", data().get("pools"));
            return BackendServer.ok(answer);
        });
        BackendServer.route("POST", "/api/contest/standings", request -> {
            JsonObject player = player(request);
            if (player == null) {
                return BackendServer.fault(401, "NotAuthorized", "Please log in to see the standings.");
            }
            JsonObject pool = byId("pools", "Id", request.json().getAsJsonObject().get("ContestPoolId").getAsLong());
            if (pool == null) {
                return BackendServer.fault(404, "ServiceFault", "No such pool.");
            }
            JsonObject answer = new JsonObject();
            answer.add("Pool", pool);
            answer.add("Places", places(pool, player.get("Id").getAsLong()));
            return BackendServer.ok(answer);
        });
        BackendServer.route("GET", "/api/contest/entries", request -> {
            JsonObject player = player(request);
            if (player == null) {
                return BackendServer.fault(401, "NotAuthorized", "Please log in to see your entries.");
            }
            JsonArray answer = new JsonArray();
            for (JsonElement each : data().getAsJsonArray("entries")) {
                JsonObject entry = each.getAsJsonObject();
                if (entry.get("IdPlayer").getAsLong() != player.get("Id").getAsLong()) {
                    continue;
                }
                JsonObject contest = byId("contests", "Id", entry.get("ContestId").getAsLong());
                JsonObject open = openLeg(contest);
                boolean picked = open != null && entry.getAsJsonObject("Picks").has(open.get("Leg").getAsString());
                JsonObject item = new JsonObject();
                item.addProperty("entryId", entry.get("EntryId").getAsLong());
                item.addProperty("entryName", contest.get("Name").getAsString() + ", entry #" + entry.get("EntrySeq").getAsInt());
                item.addProperty("entryPickStatus", open == null ? "No open leg"
                        : (picked ? "Picks made for " : contest.get("EposPicks").getAsBoolean()
                        ? "Picks at a betting window for " : "Picks needed for ") + open.get("LegDesc").getAsString());
                item.addProperty("picksNeededWarning", open != null && !picked);
                item.addProperty("isCurrentLegActive", open != null);
                item.addProperty("canSelect", true);
                answer.add(item);
            }
            return BackendServer.ok(answer);
        });
        BackendServer.route("POST", "/api/contest/entryDetails", request -> {
            JsonObject entry = ownEntry(request);
            if (entry == null) {
                return BackendServer.fault(403, "NotAuthorized", "This is not one of your entries.");
            }
            JsonObject contest = byId("contests", "Id", entry.get("ContestId").getAsLong());
            JsonArray previous = new JsonArray();
            JsonArray wagers = new JsonArray();
            for (JsonElement each : contest.getAsJsonArray("Legs")) {
                JsonObject leg = each.getAsJsonObject();
                if (!leg.get("Open").getAsBoolean()) {
                    previous.add(entryLeg(contest, leg, entry));
                }
                JsonArray picks = entry.getAsJsonObject("Picks").getAsJsonArray(leg.get("Leg").getAsString());
                if (picks != null) {
                    wagers.add(wager(contest, leg, entry, picks));
                }
            }
            JsonObject open = openLeg(contest);
            JsonObject answer = new JsonObject();
            answer.add("Contest", contestHeader(contest));
            answer.add("EntrySeq", entry.get("EntrySeq"));
            answer.add("PreviousLegs", previous);
            answer.add("CurrentLeg", open == null ? null : entryLeg(contest, open, entry));
            answer.add("Wagers", wagers);
            return BackendServer.ok(answer);
        });
        BackendServer.route("POST", "/api/contest/submitPicks", request -> {
            JsonObject entry = ownEntry(request);
            if (entry == null) {
                return BackendServer.fault(403, "NotAuthorized", "This is not one of your entries.");
            }
            JsonObject body = request.json().getAsJsonObject();
            JsonObject contest = byId("contests", "Id", entry.get("ContestId").getAsLong());
            JsonObject open = openLeg(contest);
            if (open == null || open.get("Leg").getAsInt() != body.get("Leg").getAsInt()
                    || !entryLeg(contest, open, entry).get("CanSubmitPicks").getAsBoolean()) {
                return BackendServer.fault(400, "ServiceFault", "Picks cannot be made for this leg.");
            }
            JsonArray picks = body.getAsJsonArray("Picks");
            if (picks.size() == 0) {
                return BackendServer.fault(400, "ServiceFault", "Tick at least one pick.");
            }
            for (JsonElement pick : picks) {
                if (pick.getAsInt() < 0 || pick.getAsInt() >= open.getAsJsonArray("Selections").size()) {
                    return BackendServer.fault(400, "ServiceFault", "No such selection.");
                }
            }
            entry.getAsJsonObject("Picks").add(open.get("Leg").getAsString(), picks);
            JsonObject answer = new JsonObject();
            answer.addProperty("SoldDt", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date()));
            answer.addProperty("ETSN", String.format(Locale.US, "%d-%04d-%02d",
                    contest.get("Id").getAsLong(), entry.get("EntryId").getAsLong(), open.get("Leg").getAsInt()));
            answer.add("Wager", wager(contest, open, entry, picks));
            return BackendServer.ok(answer);
        });
    }

    private static JsonObject data() {
        return BackendServer.data("contests").getAsJsonObject();
    }

    private static JsonObject byId(String list, String key, long id) {
        for (JsonElement each : data().getAsJsonArray(list)) {
            if (each.getAsJsonObject().get(key).getAsLong() == id) {
                return each.getAsJsonObject();
            }
        }
        return null;
    }

    /** The signed-in player ({Id}: the account number), or null; a session that may only renew a password is none. */
    private static JsonObject player(BackendServer.Request request) {
        JsonObject user = NevadaRoutes.sessionPlayer(request);
        if (user == null || (user.has("passwordExpired") && user.get("passwordExpired").getAsBoolean())
                || !user.has("email") || user.get("email").getAsString().isEmpty()) {
            return null;
        }
        JsonObject player = new JsonObject();
        player.addProperty("Id", Long.parseLong(user.get("accountNumber").getAsString()));
        return player;
    }

    /** The entry the body's EntryId names if it is the signed-in player's, else null. */
    private static JsonObject ownEntry(BackendServer.Request request) {
        JsonObject player = player(request);
        JsonObject entry = byId("entries", "EntryId", request.json().getAsJsonObject().get("EntryId").getAsLong());
        return player == null || entry == null || entry.get("IdPlayer").getAsLong() != player.get("Id").getAsLong()
                ? null : entry;
    }

    private static JsonObject contestHeader(JsonObject contest) {
        JsonObject header = new JsonObject();
        header.add("Id", contest.get("Id"));
        header.add("Name", contest.get("Name"));
        header.add("ContestType", contest.get("ContestType"));
        return header;
    }

    private static JsonObject openLeg(JsonObject contest) {
        for (JsonElement each : contest.getAsJsonArray("Legs")) {
            if (each.getAsJsonObject().get("Open").getAsBoolean()) {
                return each.getAsJsonObject();
            }
        }
        return null;
    }

    /** A leg as the entry sees it: picks may be made on an open leg the entry has none on, in the app or at a window. */
    private static JsonObject entryLeg(JsonObject contest, JsonObject leg, JsonObject entry) {
        boolean pickable = leg.get("Open").getAsBoolean() && !entry.getAsJsonObject("Picks").has(leg.get("Leg").getAsString());
        boolean epos = contest.get("EposPicks").getAsBoolean();
        JsonObject answer = new JsonObject();
        answer.add("Leg", leg.get("Leg"));
        answer.add("LegDesc", leg.get("LegDesc"));
        answer.addProperty("CanSubmitPicks", pickable && !epos);
        answer.addProperty("EposPicksRequired", pickable && epos);
        answer.add("Selections", leg.get("Selections"));
        return answer;
    }

    private static JsonObject wager(JsonObject contest, JsonObject leg, JsonObject entry, JsonArray picks) {
        JsonArray details = new JsonArray();
        for (JsonElement pick : picks) {
            details.add(leg.getAsJsonArray("Selections").get(pick.getAsInt()));
        }
        JsonObject wager = new JsonObject();
        wager.addProperty("Id", entry.get("EntryId").getAsLong() * 100 + leg.get("Leg").getAsInt());
        wager.add("ContestId", contest.get("Id"));
        wager.add("Leg", leg.get("Leg"));
        wager.add("ContestType", contest.get("ContestType"));
        wager.add("EntryId", entry.get("EntryId"));
        wager.add("Details", details);
        return wager;
    }

    /** The pool's places, best first: each lists its first entries and the player's own, and counts the rest. */
    private static JsonArray places(JsonObject pool, long playerId) {
        JsonObject contest = byId("contests", "Id", pool.get("ContestId").getAsLong());
        List<JsonObject> lines = new ArrayList<>();
        for (JsonElement each : data().getAsJsonArray("entries")) {
            JsonObject entry = each.getAsJsonObject();
            if (entry.get("ContestId").getAsLong() == contest.get("Id").getAsLong()) {
                lines.add(standing(contest, pool, entry));
            }
        }
        lines.sort((a, b) -> a.get("Points").getAsDouble() != b.get("Points").getAsDouble()
                ? Double.compare(b.get("Points").getAsDouble(), a.get("Points").getAsDouble())
                : Long.compare(a.get("EntryId").getAsLong(), b.get("EntryId").getAsLong()));
        JsonArray places = new JsonArray();
        for (int first = 0; first < lines.size(); ) {
            double points = lines.get(first).get("Points").getAsDouble();
            int end = first;
            while (end < lines.size() && lines.get(end).get("Points").getAsDouble() == points) {
                end++;
            }
            JsonArray listed = new JsonArray();
            for (int i = first; i < end; i++) {
                JsonObject line = lines.get(i);
                line.addProperty("Place", first + 1);
                if (i - first < LISTED_PER_PLACE || line.get("IdPlayer").getAsLong() == playerId) {
                    listed.add(line);
                }
            }
            JsonObject place = new JsonObject();
            place.addProperty("Place", first + 1);
            place.add("Entries", listed);
            place.addProperty("MoreCount", end - first - listed.size());
            places.add(place);
            first = end;
        }
        return places;
    }

    /** One entry's counts and points over the pool's legs. */
    private static JsonObject standing(JsonObject contest, JsonObject pool, JsonObject entry) {
        int[] counts = new int[3];
        String[] results = {"Win", "Loss", "Tie"};
        for (JsonElement each : contest.getAsJsonArray("Legs")) {
            JsonObject leg = each.getAsJsonObject();
            int number = leg.get("Leg").getAsInt();
            JsonArray picks = entry.getAsJsonObject("Picks").getAsJsonArray(String.valueOf(number));
            if (picks == null || number < pool.get("StartLeg").getAsInt() || number > pool.get("EndLeg").getAsInt()) {
                continue;
            }
            for (JsonElement pick : picks) {
                JsonObject selection = leg.getAsJsonArray("Selections").get(pick.getAsInt()).getAsJsonObject();
                if (selection.get("Play").getAsString().equals("CorrectTotalScore")) {
                    continue;
                }
                for (int i = 0; i < results.length; i++) {
                    if (selection.has("Result") && selection.get("Result").getAsString().equals(results[i])) {
                        counts[i]++;
                    }
                }
            }
        }
        JsonObject line = new JsonObject();
        line.add("EntryId", entry.get("EntryId"));
        line.addProperty("EntryDesc", entry.get("IdPlayer").getAsLong() + "-" + entry.get("EntrySeq").getAsInt());
        line.add("IdPlayer", entry.get("IdPlayer"));
        line.addProperty("WinCount", counts[0]);
        line.addProperty("LossCount", counts[1]);
        line.addProperty("Points", counts[0] + counts[2] / 2.0);
        return line;
    }
}
