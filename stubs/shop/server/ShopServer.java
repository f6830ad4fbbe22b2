/*
 * Stand-in for the shop server's AppShop/AppShopHandler.ashx, action SaveClientIdAndToken only:
 * it keeps each push client id against its user id and answers with what it kept. It listens on
 * this machine; the app reaches it through the JVM's proxy setting (http.proxyHost/Port).
 */
package shop.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class ShopServer implements HttpHandler {
    /** Client id to user id, as kept */
    public final Map<String, String> userIdByClientId = new ConcurrentHashMap<String, String>();
    private final HttpServer server;

    public ShopServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/AppShop/AppShopHandler.ashx", this);
        server.start();
    }

    /** Points the JVM's HTTP proxy at this server. */
    public void useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String clientId = form.get("SendClientId");
        String userId = form.get("UserId");
        String action = parse(exchange.getRequestURI().getRawQuery()).get("action");
        if ("POST".equals(exchange.getRequestMethod()) && "SaveClientIdAndToken".equals(action)
                && clientId != null && userId != null) {
            userIdByClientId.put(clientId, userId);
            answer(exchange, 200, new JSONObject(form).toString());
        } else {
            answer(exchange, 400, "{\"Status\":\"Error\",\"Message\":\"unknown action or missing SendClientId/UserId\"}");
        }
    }

    private static Map<String, String> parse(String encoded) {
        Map<String, String> fields = new HashMap<String, String>();
        for (String pair : encoded == null ? new String[0] : encoded.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    private static void answer(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
