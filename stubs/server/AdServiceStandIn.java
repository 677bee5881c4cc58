// Stand-in for the ad service the adquality package's BatchSender posts its event batches to: one plain local HTTP server.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

/**
 * Binds to 127.0.0.1 on a free port and takes every batch POSTed to it, on any path: it keeps the
 * body and answers 200 with an empty JSON object. Any other method is answered 405.
 */
public final class AdServiceStandIn {
    private final HttpServer http;
    private final List<String> batches = new CopyOnWriteArrayList<>();

    private AdServiceStandIn() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "ad-service-stand-in");
            thread.setDaemon(true);
            return thread;
        }));
    }

    public static AdServiceStandIn start() throws IOException {
        AdServiceStandIn server = new AdServiceStandIn();
        server.http.start();
        return server;
    }

    /** The base URL, ending in "/". */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The bodies of the batches taken so far, oldest first. */
    public List<String> batches() {
        return new ArrayList<>(batches);
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            if (!"POST".equals(exchange.getRequestMethod())) {
                exchange.sendResponseHeaders(405, -1);
                return;
            }
            batches.add(read(exchange.getRequestBody()));
            byte[] answer = "{}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        } finally {
            exchange.close();
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toString("UTF-8");
    }
}
