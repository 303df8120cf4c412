/*
 * Stand-in for the site server (Contents.BASE_URL), which can't be had here: a small HTTP server
 * on this machine that answers the endpoints the app calls from its state in memory, first read
 * from seed.json beside this file. Pictures are served from img/.
 */
package site;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SiteServer {

    /** Answers one request; the result is sent as JSON. */
    interface Endpoint {
        Object answer(HttpExchange exchange) throws IOException;
    }

    /** The state: the seed's lists, changed by the requests. */
    public final JsonObject data;
    /** The paths asked for, in order. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    /**
     * Requests that get no answer, their connection closed as when the network fails: a path, or a
     * path with its query ("/a?page=2").
     */
    public final Set<String> failing = Collections.synchronizedSet(new HashSet<String>());
    /** The content endpoints (categories, posts, home, albums, jobs, search). */
    public final Content content;
    /** The accounts endpoints (users, SMS codes, profile, comments, favourites and tags). */
    public final Accounts accounts;
    final Map<String, Endpoint> endpoints = new HashMap<>();
    private final HttpServer http;

    public SiteServer() throws IOException {
        try (InputStream in = SiteServer.class.getResourceAsStream("seed.json")) {
            data = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        }
        endpoints.put("/api/app-advert.php", this::advert);
        content = new Content(this);
        accounts = new Accounts(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** The base URL of this server, ending in a slash. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        requests.add(path);
        if (failing.contains(path) || failing.contains(path + "?" + exchange.getRequestURI().getRawQuery())) {
            exchange.close();
            return;
        }
        try {
            if (path.startsWith("/img/")) {
                InputStream image = SiteServer.class.getResourceAsStream(path.substring(1));
                send(exchange, image == null ? 404 : 200, "image/png", image == null ? new byte[0] : readAll(image));
                return;
            }
            Endpoint endpoint = endpoints.get(path);
            if (endpoint == null) {
                // A templated path, such as /users/{id}/comments: its numeric segments read "{id}".
                endpoint = endpoints.get(path.replaceAll("/\\d+(?=/|$)", "/{id}"));
            }
            if (endpoint == null) {
                send(exchange, 404, "application/json", "{}".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Object answer = endpoint.answer(exchange);
            if (answer instanceof byte[]) {
                // A picture kept in memory (an uploaded avatar) is sent as it is.
                send(exchange, 200, "application/octet-stream", (byte[]) answer);
                return;
            }
            String json = new Gson().toJson(answer);
            send(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = input.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    /**
     * The request's parameters: those of the query, then those of the body, whether it is a form
     * (a=1&b=2) or a JSON object (its values as strings).
     */
    static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        putForm(params, exchange.getRequestURI().getRawQuery());
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8).trim();
        if (body.startsWith("{")) {
            for (Map.Entry<String, JsonElement> entry : new Gson().fromJson(body, JsonObject.class).entrySet()) {
                JsonElement value = entry.getValue();
                params.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
            }
        } else {
            putForm(params, body);
        }
        return params;
    }

    private static void putForm(Map<String, String> params, String form) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int equals = pair.indexOf('=');
            String key = equals < 0 ? pair : pair.substring(0, equals);
            params.put(URLDecoder.decode(key, "UTF-8"),
                    equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
        }
    }

    /** A picture path of the seed as a full URL of this server. */
    String absolute(String path) {
        return path.startsWith("/") ? url() + path.substring(1) : path;
    }

    /** GET api/app-advert.php: the first advert's picture, or "" when there is none. */
    private Object advert(HttpExchange exchange) {
        JsonArray adverts = data.getAsJsonArray("adverts");
        JsonObject answer = new JsonObject();
        answer.addProperty("imgurl", adverts.size() == 0 ? ""
                : absolute(adverts.get(0).getAsJsonObject().get("imgurl").getAsString()));
        return answer;
    }
}
