package apiserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in of the app's API server for runs on this machine, on loopback; not the real service.
 * POST /installations issues a token ({"data": {"token"}}). POST /payments/order,
 * /payments/upgrade and /v2/payments/commerce check "Authorization: Bearer <token>" (else 401),
 * record the payment under its Idempotency-Key (a repeated key gets the same answer) and answer
 * {"data": {"id", "payment_status", "collection_reference", "info": {"secret"}}}, the reference
 * made from product_collection when sent. Start: java -cp target/classes apiserver.ApiServer 8080
 */
public final class ApiServer {
    private static final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private static final Map<String, String> payments = new ConcurrentHashMap<>();
    private static final AtomicInteger ids = new AtomicInteger();

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/installations", exchange -> {
            String token = UUID.randomUUID().toString();
            tokens.add(token);
            System.out.println("installation token issued: " + token);
            answer(exchange, 201, "{\"data\": {\"token\": \"" + token + "\"}}");
        });
        server.createContext("/payments/", ApiServer::authorize);
        server.createContext("/v2/payments/", ApiServer::authorize);
        server.start();
        System.out.println("API stand-in listening on http://127.0.0.1:" + port + "/");
    }

    private static void authorize(HttpExchange exchange) throws IOException {
        String auth = String.valueOf(exchange.getRequestHeaders().getFirst("Authorization"));
        if (!tokens.contains(auth.replaceFirst("^Bearer ", ""))) {
            answer(exchange, 401, "{\"error\": {\"reason\": \"Unknown installation\", \"flags\": [\"authorization_unknown_installation\"]}}");
            return;
        }
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String key = exchange.getRequestHeaders().getFirst("Idempotency-Key");
        String answer = payments.computeIfAbsent(key == null ? UUID.randomUUID().toString() : key, k -> {
            String id = "pay_" + ids.incrementAndGet();
            String collection = field(body, "product_collection");
            System.out.println("payment " + id + " recorded: " + exchange.getRequestURI() + " " + body);
            return "{\"data\": {\"id\": \"" + id + "\", \"payment_status\": \"authorized\", "
                    + (collection == null ? "" : "\"collection_reference\": \"collection_" + collection + "\", ")
                    + "\"info\": {\"secret\": \"secret_" + id + "\"}}}";
        });
        answer(exchange, 200, answer);
    }

    /** A field of a form body or a top-level JSON string or number, or null. */
    private static String field(String body, String name) {
        Matcher m = Pattern.compile("(?:^|&)" + name + "=([^&]*)|\"" + name + "\"\\s*:\\s*\"?([^\",}]*)").matcher(body);
        return !m.find() ? null : m.group(1) != null ? URLDecoder.decode(m.group(1), StandardCharsets.UTF_8) : m.group(2);
    }

    private static void answer(HttpExchange exchange, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
