/*
 * A stand-in for an OAuth2 sign-in provider, for tests and local tries: one account (sub, email, name).
 * GET /authorize redirects to redirect_uri with a fresh code and the state; POST /token trades a code it
 * issued, once, for an access token (unknown code: 400); GET /userinfo answers the account for a Bearer
 * token it issued (else 401). Run: java stubs/org/chorem/pollen/stubs/OAuth2Stub.java port sub email name
 */
package org.chorem.pollen.stubs;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public final class OAuth2Stub {
    private final Set<String> codes = ConcurrentHashMap.newKeySet();
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final String account;

    private OAuth2Stub(String sub, String email, String name) {
        account = "{\"sub\":" + json(sub) + ",\"email\":" + json(email) + ",\"name\":" + json(name) + "}";
    }

    public static HttpServer start(int port, String sub, String email, String name) throws IOException {
        OAuth2Stub stub = new OAuth2Stub(sub, email, name);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/authorize", stub::authorize);
        server.createContext("/token", stub::token);
        server.createContext("/userinfo", stub::userInfo);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), args[1], args[2], args[3]);
        System.out.println("OAuth2 stand-in on http://127.0.0.1:" + server.getAddress().getPort()
                + "/authorize, /token, /userinfo");
    }

    /**
     * Any redirect_uri and client_id are accepted without checks, whereas an OAuth2 provider only
     * redirects to a URI registered for that client.
     */
    private void authorize(HttpExchange exchange) throws IOException {
        Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
        String code = UUID.randomUUID().toString();
        codes.add(code);
        String redirect = query.get("redirect_uri");
        exchange.getResponseHeaders().set("Location", redirect + (redirect.contains("?") ? "&" : "?") + "code="
                + code + "&state=" + URLEncoder.encode(query.getOrDefault("state", ""), StandardCharsets.UTF_8));
        reply(exchange, 302, "");
    }

    private void token(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        // Only the code is checked; grant_type, client credentials and redirect_uri are ignored,
        // unlike an OAuth2 token endpoint, which verifies them.
        if (!"POST".equals(exchange.getRequestMethod()) || !codes.remove(form(body).getOrDefault("code", ""))) {
            reply(exchange, 400, "{\"error\":\"invalid_grant\"}");
            return;
        }
        String token = UUID.randomUUID().toString();
        tokens.add(token);
        reply(exchange, 200, "{\"access_token\":" + json(token) + ",\"token_type\":\"Bearer\"}");
    }

    private void userInfo(HttpExchange exchange) throws IOException {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        boolean known = header != null && header.startsWith("Bearer ") && tokens.contains(header.substring(7));
        reply(exchange, known ? 200 : 401, known ? account : "{\"error\":\"invalid_token\"}");
    }

    private static void reply(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            exchange.getResponseBody().write(bytes);
        }
        exchange.close();
    }

    private static Map<String, String> form(String text) {
        Map<String, String> values = new HashMap<>();
        for (String pair : text == null ? new String[0] : text.split("&")) {
            String[] parts = pair.split("=", 2);
            values.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                    parts.length < 2 ? "" : URLDecoder.decode(parts[1], StandardCharsets.UTF_8));
        }
        return values;
    }

    private static String json(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
