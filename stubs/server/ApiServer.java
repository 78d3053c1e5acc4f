package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the app's server (the real one cannot be had): serves the calls of
 * network/BatteryApi on 127.0.0.1 from a JSON data file (see stubs/server/data.json).
 * <ul>
 * <li>GET api/battery/update/?app_version_code=N: the latest version and its notes (code 200)
 * when N is lower than the data's update.version, else code 204 with no data.</li>
 * <li>GET api/battery/result: the result page's category weights.</li>
 * <li>GET contents/hotwords: the hot words.</li>
 * <li>GET api/battery/search: the search-URL template ({query} stands for the keyword).</li>
 * <li>GET analytics/hotwords: a hot-word click report; its query is kept in memory and "ok" is
 * answered.</li>
 * </ul>
 * The app is pointed at it with the system property batteryapp.api.base (see
 * ApiServiceFactory). Usage: java server.ApiServer PORT DATA_FILE (port 0 picks a free one; the
 * address is printed).
 */
public final class ApiServer {

    private final HttpServer http;
    private final JsonObject data;
    private final Gson gson = new Gson();

    public ApiServer(int port, File dataFile) throws IOException {
        String json = new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8);
        this.data = new JsonParser().parse(json).getAsJsonObject();
        this.http = HttpServer.create(
                new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 2) {
            System.err.println("usage: ApiServer PORT DATA_FILE");
            System.exit(2);
        }
        ApiServer server = new ApiServer(Integer.parseInt(args[0]), new File(args[1]));
        server.start();
        System.out.println("ApiServer listening on " + server.getBaseUrl());
    }

    public void start() {
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /**
     * The base URL to give the app, e.g. http://127.0.0.1:8080/.
     */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        JsonElement body;
        int status = 200;
        if (!"GET".equals(exchange.getRequestMethod())) {
            status = 405;
            body = response(405, "method not allowed", null);
        } else if (path.equals("/api/battery/update/") || path.equals("/api/battery/update")) {
            body = checkUpdate(query);
        } else if (path.equals("/api/battery/result")) {
            body = response(200, "ok", data.get("category_weights"));
        } else if (path.equals("/contents/hotwords")) {
            JsonObject hotWords = new JsonObject();
            hotWords.add("hotwords", data.has("hotwords") ? data.get("hotwords") : new JsonArray());
            body = response(200, "ok", hotWords);
        } else if (path.equals("/api/battery/search")) {
            JsonObject search = new JsonObject();
            search.add("hot_word_url", data.get("search_url_template"));
            body = response(200, "ok", search);
        } else if (path.equals("/analytics/hotwords")) {
            body = gson.toJsonTree("ok");
        } else {
            status = 404;
            body = response(404, "not found", null);
        }
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * An update is offered only when the version the app sends is lower than the latest held.
     * A missing or unreadable version gets code 400.
     */
    private JsonElement checkUpdate(Map<String, String> query) {
        JsonObject latest = data.getAsJsonObject("update");
        int appVersion;
        try {
            appVersion = Integer.parseInt(query.get("app_version_code"));
        } catch (NumberFormatException e) {
            return response(400, "app_version_code is missing or not a number", null);
        }
        if (appVersion < latest.get("version").getAsInt()) {
            return response(200, "ok", latest);
        }
        return response(204, "no update", null);
    }

    private static JsonObject response(int code, String message, JsonElement payload) {
        JsonObject response = new JsonObject();
        response.addProperty("code", code);
        response.addProperty("message", message);
        if (payload != null) {
            response.add("data", payload);
        }
        return response;
    }

    private static Map<String, String> parseQuery(String rawQuery) throws UnsupportedEncodingException {
        Map<String, String> query = new LinkedHashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            int equals = pair.indexOf('=');
            String key = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            query.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return query;
    }
}
