package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The sports offer (search): the events and leagues of a tournament page, picked from
 * data/tournaments.json by the ids the request asks for, and the sports with live events
 * (data/live.json). Event start times are kept relative (startsInMinutes) and answered from now.
 */
final class SearchRoutes {

    private static final long DAY_MINUTES = 24 * 60;

    private SearchRoutes() {
    }

    static void register() {
        BackendServer.route("POST", "/api/search/tournaments", request -> BackendServer.ok(tournaments(request.json().getAsJsonObject())));
        BackendServer.route("GET", "/api/search/live", request -> BackendServer.ok(BackendServer.data("live")));
    }

    private static JsonObject tournaments(JsonObject params) {
        JsonObject data = BackendServer.data("tournaments").getAsJsonObject();
        Set<Long> leagueIds = ids(params.get("leagues"));
        Set<Long> eventIds = ids(params.get("events"));
        int todayCount = params.has("todayCount") ? params.get("todayCount").getAsInt() : 0;
        int highlightsCount = params.has("highlightsCount") ? params.get("highlightsCount").getAsInt() : 0;
        long now = System.currentTimeMillis();

        JsonArray special = new JsonArray();
        List<JsonObject> today = new ArrayList<>();
        JsonArray highlights = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("events")) {
            JsonObject event = element.getAsJsonObject();
            long minutes = event.get("startsInMinutes").getAsLong();
            JsonObject answer = new JsonObject();
            answer.add("id", event.get("id"));
            answer.add("name", event.get("name"));
            answer.add("leagueId", event.get("leagueId"));
            answer.addProperty("startDate", now + minutes * 60000L);
            answer.add("live", event.get("live"));
            // A live event has started once its start time is past; its score comes from the data.
            answer.addProperty("started", event.get("live").getAsBoolean() && minutes <= 0);
            answer.add("scoreboard", event.get("scoreboard"));
            if (eventIds.contains(event.get("id").getAsLong())) {
                special.add(answer);
            }
            if (!leagueIds.contains(event.get("leagueId").getAsLong())) {
                continue;
            }
            if (event.get("live").getAsBoolean() || minutes < DAY_MINUTES) {
                today.add(answer);
            }
            if (event.has("highlight") && event.get("highlight").getAsBoolean() && highlights.size() < highlightsCount) {
                highlights.add(answer);
            }
        }
        today.sort((a, b) -> Long.compare(a.get("startDate").getAsLong(), b.get("startDate").getAsLong()));
        JsonArray todayAnswer = new JsonArray();
        for (int i = 0; i < Math.min(todayCount, today.size()); i++) {
            todayAnswer.add(today.get(i));
        }

        JsonArray leagues = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("leagues")) {
            JsonObject league = element.getAsJsonObject();
            long id = league.get("id").getAsLong();
            if (!leagueIds.contains(id)) {
                continue;
            }
            int count = 0;
            for (JsonElement event : data.getAsJsonArray("events")) {
                if (event.getAsJsonObject().get("leagueId").getAsLong() == id) {
                    count++;
                }
            }
            JsonObject answer = league.deepCopy();
            answer.addProperty("eventsCount", count);
            leagues.add(answer);
        }

        JsonObject result = new JsonObject();
        result.add("special", special);
        result.add("today", todayAnswer);
        result.add("highlights", highlights);
        result.add("leagues", leagues);
        return result;
    }

    private static Set<Long> ids(JsonElement array) {
        Set<Long> ids = new HashSet<>();
        if (array != null && array.isJsonArray()) {
            for (JsonElement id : array.getAsJsonArray()) {
                ids.add(id.getAsLong());
            }
        }
        return ids;
    }
}
