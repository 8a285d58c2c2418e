package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The portal's web pages as small HTML answers (data/portal.json): the promotions page with the
 * kinds of links the app routes, the casino and live-casino lobbies, their game pages, the
 * workflow page and the help pages.
 */
final class PortalRoutes {

    private PortalRoutes() {
    }

    static void register() {
        BackendServer.route("GET", "/portal/promotions", request -> {
            StringBuilder body = new StringBuilder("<h1>Promotions</h1><ul>");
            String product = request.query.get("product");
            for (JsonElement element : portal().getAsJsonArray("promotions")) {
                JsonObject promotion = element.getAsJsonObject();
                if (product == null || product.equalsIgnoreCase(promotion.get("product").getAsString())) {
                    body.append(link("/portal/promotions/offer?id=" + promotion.get("id").getAsString(),
                            promotion.get("title").getAsString()));
                }
            }
            String lang = request.query.getOrDefault("lang", "en");
            body.append("</ul>")
                    .append(link("/portal/promotions/terms.pdf", "Terms (PDF)"))
                    .append(link("/" + lang + "/portal/login?rurl=http://" + request.headers.get("host")
                            + "/portal/promotions/offer?id=welcome",
                            "Log in to claim"))
                    .append(link("bwin://sports", "Go to sports"))
                    .append(link("appscheme://nosso", "Log out"));
            return html("Promotions", body.toString());
        });
        BackendServer.route("GET", "/portal/promotions/offer", request -> {
            JsonObject promotion = find("promotions", request.query.get("id"));
            return promotion == null ? BackendServer.status(404, page("Not found", "No such offer"))
                    : html(promotion.get("title").getAsString(), "<h1>" + promotion.get("title").getAsString() + "</h1>");
        });
        BackendServer.route("GET", "/portal/casino/lobby", request -> lobby(request, false));
        BackendServer.route("GET", "/portal/casino/live", request -> lobby(request, true));
        BackendServer.route("GET", "/portal/casino/game", request -> {
            JsonObject game = find("games", request.query.get("id"));
            return game == null ? BackendServer.status(404, page("Not found", "No such game"))
                    : html(game.get("title").getAsString(), "<h1>" + game.get("title").getAsString() + "</h1>"
                    + link("/portal/casino/backtoapp", "Back to the lobby"));
        });
        BackendServer.route("GET", "/portal/workflow", request -> {
            if (request.query.getOrDefault("sessionToken", "").isEmpty()) {
                return BackendServer.status(401, page("Workflow", "No session"));
            }
            return html("Workflow", "<h1>Step " + request.query.get("type") + "</h1>"
                    + link("bwin://workflow/done?type=" + request.query.get("type"), "Continue in the app"));
        });
        BackendServer.route("GET", "/portal/help/gtac", request -> help("gtac"));
        BackendServer.route("GET", "/portal/help/earlypayout", request -> help("earlypayout"));
    }

    /** A lobby lists its games; with a sessionKey it greets the signed-in player. */
    private static Object[] lobby(BackendServer.Request request, boolean live) {
        StringBuilder body = new StringBuilder(live ? "<h1>Live casino</h1>" : "<h1>Casino</h1>");
        if (request.query.containsKey("sessionKey")) {
            body.append("<p>Signed in</p>");
        }
        for (JsonElement element : portal().getAsJsonArray("games")) {
            JsonObject game = element.getAsJsonObject();
            if (game.get("live").getAsBoolean() == live) {
                body.append(link("/portal/casino/game?id=" + game.get("id").getAsString(), game.get("title").getAsString()));
            }
        }
        return html(live ? "Live casino" : "Casino", body.toString());
    }

    private static Object[] help(String name) {
        return html("Help", "<p>" + portal().getAsJsonObject("help").get(name).getAsString() + "</p>");
    }

    private static JsonObject find(String list, String id) {
        for (JsonElement element : portal().getAsJsonArray(list)) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject portal() {
        return BackendServer.data("portal").getAsJsonObject();
    }

    private static String link(String href, String text) {
        return "<p><a href=\"" + href + "\">" + text + "</a></p>";
    }

    private static Object[] html(String title, String body) {
        return BackendServer.ok(page(title, body));
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><title>" + title + "</title></head><body>" + body + "</body></html>";
    }
}
