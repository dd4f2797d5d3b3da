// Stand-in for the web score server: /getid hands out a fresh id, /submit takes one run per id.
// Start it with the port to listen on 127.0.0.1; it prints each submission.
package host;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class ScoreServer {

    private static final AtomicInteger lastId = new AtomicInteger();
    private static final Set<Integer> unused = ConcurrentHashMap.newKeySet();

    public static void main(String[] args) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/getid", exchange -> {
            int id = lastId.incrementAndGet();
            unused.add(id);
            answer(exchange, Integer.toString(id));
        });
        server.createContext("/submit", exchange -> {
            Map<String, String> query = new LinkedHashMap<String, String>();
            String raw = exchange.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(parts[0], parts.length > 1 ? URLDecoder.decode(parts[1], "UTF-8") : "");
            }
            boolean ok;
            try {
                ok = unused.remove(Integer.parseInt(query.get("id")));
            } catch (NumberFormatException e) {
                ok = false;
            }
            System.out.println((ok ? "ok      " : "INVALID ") + query);
            answer(exchange, ok ? "ok" : "INVALID");
        });
        server.start();
        System.out.println("Score server on http://127.0.0.1:" + server.getAddress().getPort());
    }

    private static void answer(HttpExchange exchange, String text) throws IOException {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
