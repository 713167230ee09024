/*
 * Stand-in for the SDK's server (a game's server with sign-in and billing, not rebuilt here), for
 * the tests and the example: a JDK HTTP server on this machine that answers every path ServerConfig
 * names. Answers are computed from the request and the games and items of sdk-server.json beside
 * this file: start-up config, guest sign-in on the login page, pay orders, pay sessions and order
 * ids. Every request is kept in requests for the tests to read.
 */
package sdkserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class SdkServerStub {
    public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());

    private final HttpServer server;
    private final JSONObject games;
    private final JSONObject items;
    private final Map<String, String> payPassports = new ConcurrentHashMap<>();
    private final AtomicInteger orders = new AtomicInteger();

    public SdkServerStub(int port) throws IOException, JSONException {
        JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/sdk-server.json")), StandardCharsets.UTF_8));
        games = data.getJSONObject("games");
        items = data.getJSONObject("items");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            answer(exchange);
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    private void answer(HttpExchange exchange) throws IOException, JSONException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        requests.add(path + "?" + (query == null ? "" : query));
        Map<String, String> params = new HashMap<>();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        JSONObject game = games.optJSONObject(String.valueOf(params.get("gameCode")));
        JSONObject item = items.optJSONObject(String.valueOf(params.get("itemCode")));
        String passport = params.get("passport");
        int status = 200;
        String type = "application/json";
        Object body;
        if (path.startsWith("/page/")) {
            type = "text/html; charset=utf-8";
            body = page(path, params);
        } else if (path.equals("/api/evteDor")) {
            if (passport == null || passport.isEmpty()) {
                body = new JSONObject().put("code", 1).put("msg", "passport missing");
            } else {
                String sessionId = UUID.randomUUID().toString();
                payPassports.put(sessionId, passport);
                body = new JSONObject().put("code", 0).put("sessionID", sessionId);
            }
        } else if (path.equals("/api/roleLogin")) {
            body = new JSONObject().put("code", 0).put("type", params.get("type")).put("roleid", params.get("roleid"));
        } else if (game == null) {
            status = 404;
            body = new JSONObject().put("msg", "unknown game " + params.get("gameCode"));
        } else if (path.equals("/api/init")) {
            body = new JSONObject().put("openFBButton", game.getInt("openFBButton")).put("excTime", game.getInt("excTime"))
                    .put("protoUrl", "http://" + exchange.getRequestHeaders().getFirst("Host") + "/page/proto?language=" + params.get("language"))
                    .putOpt("isBData", game.opt("isBData"));
        } else if (path.equals("/api/payQuery")) {
            body = new JSONObject().put("bmap", game.getJSONObject("bmap"));
        } else if (item == null) {
            status = 404;
            body = new JSONObject().put("msg", "unknown item " + params.get("itemCode"));
        } else if (path.equals("/api/payOrder")) {
            body = new JSONObject(item.toString()).put("itemCode", params.get("itemCode"));
        } else if (path.equals("/api/dispatchPay") && passport != null && passport.equals(payPassports.remove(params.get("SessionID_LP")))) {
            body = new JSONObject().put("itemCode", params.get("itemCode"))
                    .put("OrderId", params.get("gameCode") + "-" + System.currentTimeMillis() + "-" + orders.incrementAndGet());
        } else {
            status = 403;
            body = new JSONObject().put("msg", "no pay session for " + passport);
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The web pages; the login page signs in a new guest account each time it is shown. */
    private String page(String path, Map<String, String> params) {
        String script = "";
        if (path.equals("/page/login")) {
            String passport = "guest" + Integer.toHexString(UUID.randomUUID().hashCode());
            String t = String.valueOf(System.currentTimeMillis() / 1000);
            script = "<button onclick=\"sdkBridge.loginSuccess('" + params.get("siteCode") + "','" + passport + "','" + t + "','"
                    + sha256(passport + t) + "')\">Play as " + passport + "</button>";
        } else if (path.equals("/page/pay")) {
            script = "<button onclick=\"sdkBridge.pay()\">Buy " + params.get("itemCode") + "</button>";
        }
        return "<html><body><h3>" + path.substring(6) + "</h3><p>" + new JSONObject(params).toString().replace("<", "&lt;") + "</p>" + script + "</body></html>";
    }

    private static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
