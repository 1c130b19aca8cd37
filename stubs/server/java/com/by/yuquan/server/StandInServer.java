package com.by.yuquan.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's backend, which cannot be had here: a small HTTP server on 127.0.0.1 that
 * answers the endpoints the app's services call, with {code, msg, data} JSON replies built from
 * its own state, seeded from seed.json. Run alone with a port as the argument (0 picks a free one).
 */
public class StandInServer {

    /** One endpoint: the request's form and headers in, the reply out. */
    interface Endpoint {
        Map<String, Object> handle(Request request) throws Exception;
    }

    /** An endpoint that answers with a PNG picture it draws. */
    interface ImageEndpoint {
        byte[] render(Request request) throws Exception;
    }

    /** A request: form fields (query and url-encoded body) and headers. */
    static class Request {
        final Map<String, String> params;
        final String token;

        Request(Map<String, String> params, String token) {
            this.params = params;
            this.token = token;
        }

        String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }
    }

    private final HttpServer http;
    private final JsonObject seed;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Map<String, ImageEndpoint> images = new HashMap<>();
    private final Gson gson = new Gson();
    private final Map<String, Integer> hits = new ConcurrentHashMap<>();
    private final Users users;
    private final LoginEndpoints login;
    private volatile String htmlVersion = "1.0.0";
    private final Map<String, String> leftOut = new ConcurrentHashMap<>();
    private final EarningsEndpoints earnings;

    public StandInServer(int port) throws IOException {
        try (InputStreamReader reader = new InputStreamReader(resource("seed.json"), StandardCharsets.UTF_8)) {
            seed = new JsonParser().parse(reader).getAsJsonObject();
        }
        users = new Users(seed);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        new ConfigEndpoints(this).register();
        new GoodsEndpoints(this).register();
        new GoodsInfoEndpoints(this).register();
        login = new LoginEndpoints(this);
        login.register();
        new UserEndpoints(this).register();
        new AccountEndpoints(this).register();
        earnings = new EarningsEndpoints(this);
        earnings.register();
        new FansEndpoints(this).register();
        new MaterialEndpoints(this).register();
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        server.start();
        System.out.println("Stand-in server on " + server.baseUrl());
    }

    public void start() {
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    /** Publishes a new version of the H5 pages (the version file the app checks). */
    public void setHtmlVersion(String version) {
        htmlVersion = version;
    }

    /**
     * Answers this path without a field, as a server that leaves it out: "data", a field of the
     * data, or the "Content-Length" header (the body comes chunked); null answers in full again.
     */
    public void leaveOut(String path, String field) {
        if (field == null) {
            leftOut.remove(path);
        } else {
            leftOut.put(path, field);
        }
    }

    /** How many requests this path has had. */
    public int hits(String path) {
        return hits.getOrDefault(path, 0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Publishes a new app version (what the update check answers). */
    public void appVersion(String version, int isForce) {
        JsonObject newest = seed.getAsJsonObject("app_version");
        newest.addProperty("version", version);
        newest.addProperty("is_force", isForce);
    }

    /** The accounts and sessions. */
    public Users users() {
        return users;
    }

    /** Sign-in and its SMS codes. */
    public LoginEndpoints login() {
        return login;
    }

    /** Orders, earnings and withdrawals. */
    public EarningsEndpoints earnings() {
        return earnings;
    }

    /**
     * What the app knows of a signed-in user (sign-in data, profile, level); areas that keep
     * figures per user (earnings, orders) add theirs here.
     */
    Map<String, Object> userInfo(Users.User user, String token) {
        Map<String, Object> info = user.info(token);
        info.putIfAbsent("lv", "1");
        info.put("lv_logo", baseUrl() + "/img/default.png");
        info.putIfAbsent("avatar", baseUrl() + "/img/default.png");
        info.putAll(earnings.userFigures(user));
        return info;
    }

    JsonObject seed() {
        return seed;
    }

    Gson gson() {
        return gson;
    }

    void endpoint(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    void image(String path, ImageEndpoint endpoint) {
        images.put(path, endpoint);
    }

    static Map<String, Object> ok(Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", 0);
        reply.put("msg", "success");
        reply.put("data", data);
        return reply;
    }

    static Map<String, Object> error(int code, String msg) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", code);
        reply.put("msg", msg);
        return reply;
    }

    private static InputStream resource(String name) throws IOException {
        InputStream in = StandInServer.class.getClassLoader().getResourceAsStream(name);
        if (in == null) {
            throw new IOException("missing resource " + name);
        }
        return in;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        hits.merge(path, 1, Integer::sum);
        try {
            if (path.startsWith("/img/") || path.startsWith("/download/")) {
                String type = path.endsWith(".gif") ? "image/gif" : path.endsWith(".apk") ? "application/vnd.android.package-archive" : "image/png";
                send(exchange, 200, type, read(resource(path.substring(1))));
                return;
            }
            if (path.equals("/uqWeb/version.xml")) {
                String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?><root><version>" + htmlVersion
                        + "</version><info>H5 " + htmlVersion + "</info></root>";
                send(exchange, 200, "text/xml; charset=utf-8", xml.getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.startsWith("/h5/") || path.startsWith("/yun/") || path.startsWith("/dist/")) {
                String page = "<html><head><title>" + path.substring(path.indexOf('/', 1) + 1) + "</title></head><body><h1>" + path + "</h1></body></html>";
                send(exchange, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
                return;
            }
            Users.User invited = path.startsWith("/s/") ? users.byShortLink(path) : null;
            if (invited != null) {
                exchange.getResponseHeaders().set("Location", baseUrl() + "/h5/register?invite_code=" + invited.inviteCode);
                send(exchange, 302, "text/plain", new byte[0]);
                return;
            }
            if (images.containsKey(path)) {
                Map<String, String> query = new HashMap<>();
                parseForm(exchange.getRequestURI().getRawQuery(), query);
                send(exchange, 200, "image/png", images.get(path).render(new Request(query, "")));
                return;
            }
            Endpoint endpoint = endpoints.get(path);
            if (endpoint == null) {
                send(exchange, 404, "text/plain", ("no such endpoint " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, String> params = new HashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            parseForm(new String(read(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
            String token = exchange.getRequestHeaders().getFirst("token");
            Map<String, Object> reply = endpoint.handle(new Request(params, token == null ? "" : token));
            String field = leftOut.get(path);
            if (field != null && reply.remove(field) == null && reply.get("data") instanceof JsonObject) {
                ((JsonObject) reply.get("data")).remove(field);
            }
            send(exchange, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void parseForm(String form, Map<String, String> into) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    private void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        boolean sized = !"Content-Length".equals(leftOut.get(exchange.getRequestURI().getPath()));
        exchange.sendResponseHeaders(status, sized ? body.length : 0);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
