package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app's back-end servers (wagering/cashier API, sports offer, POS/CRM, CMS,
 * analytics sinks): one small HTTP server on this machine that computes each answer from the
 * request and its data files (data/*.json on the class path). Not the real servers.
 */
public final class BackendServer {

    public interface Route {
        /**
         * @return the status and body (JSON, or an HTML page): {status, body}
         */
        Object[] handle(Request request) throws IOException;
    }

    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, String> headers = new HashMap<>();
        public final String body;

        Request(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath();
            query = parseQuery(exchange.getRequestURI().getRawQuery());
            exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.get(0)));
            try (InputStream in = exchange.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }

        public JsonElement json() {
            return JsonParser.parseString(body.isEmpty() ? "{}" : body);
        }
    }

    public static final Gson GSON = new Gson();

    private static final Map<String, Route> ROUTES = new HashMap<>();
    private static final Map<String, JsonElement> DATA = new HashMap<>();
    private static HttpServer sServer;

    private BackendServer() {
    }

    /** Starts the server on the port once; later calls do nothing. */
    public static synchronized void start(int port) throws IOException {
        if (sServer != null) {
            return;
        }
        Routes.register();
        sServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        sServer.createContext("/", BackendServer::serve);
        sServer.start();
    }

    public static void route(String method, String path, Route route) {
        ROUTES.put(method + " " + path, route);
    }

    /** A data file (data/NAME.json), read once and kept, so that changes made by routes stay. */
    public static synchronized JsonElement data(String name) {
        return DATA.computeIfAbsent(name, n -> {
            InputStream in = BackendServer.class.getClassLoader().getResourceAsStream("data/" + n + ".json");
            if (in == null) {
                throw new IllegalArgumentException("no data file " + n);
            }
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        });
    }

    public static Object[] ok(Object body) {
        return new Object[] {200, body};
    }

    public static Object[] status(int status, Object body) {
        return new Object[] {status, body};
    }

    /** An error answer as the API writes its faults: an ApiFaultException2 with its reason. */
    public static Object[] fault(int status, String reason, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("ExceptionType", "ApiFaultException2");
        error.addProperty("Reason", reason);
        error.addProperty("Message", message);
        return status(status, error);
    }

    private static void serve(HttpExchange exchange) throws IOException {
        Object[] answer;
        try {
            Request request = new Request(exchange);
            Route route = ROUTES.get(request.method + " " + request.path);
            answer = route == null ? status(404, "{\"error\":\"no route\"}") : route.handle(request);
        } catch (RuntimeException e) {
            answer = status(500, "{\"error\":\"" + e + "\"}");
        }
        Object body = answer[1];
        String text = body instanceof String ? (String) body : GSON.toJson(body);
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type",
                (text.startsWith("<") ? "text/html" : "application/json") + "; charset=utf-8");
        exchange.sendResponseHeaders((Integer) answer[0], bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }
}
