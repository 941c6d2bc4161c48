// A stand-in for the AEPS gateway / recharge backend (with its operator icons and plan PDFs), for local runs and tests. Not a real service.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StubServer {

    private final Gson gson = new Gson();
    private final List<String> outbox = new ArrayList<>();
    private final AepsGateway aeps = new AepsGateway(this);
    private final RechargeBackend recharge = new RechargeBackend(this);
    private HttpServer http;
    private ExecutorService executor;

    /** Starts a server on 127.0.0.1; port 0 picks any free port. */
    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer();
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.executor = Executors.newFixedThreadPool(4);
        s.http.setExecutor(s.executor);
        s.http.createContext("/", s::serve);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** A copy of every SMS sent so far, oldest first. */
    public synchronized List<String> outbox() {
        return new ArrayList<>(outbox);
    }

    public synchronized void sms(String mobile, String text) {
        String line = "SMS to " + mobile + ": " + text;
        outbox.add(line);
        System.out.println(line);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String name = "";
            for (String seg : ex.getRequestURI().getPath().split("/")) {
                if (!seg.isEmpty()) name = seg;
            }
            Map<String, String> headers = new HashMap<>();
            for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
                if (!h.getValue().isEmpty()) headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
            }
            JsonObject body = new JsonObject();
            try (InputStream in = ex.getRequestBody()) {
                JsonElement e = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                if (e.isJsonObject()) body = e.getAsJsonObject();
            } catch (RuntimeException notJson) {
                // no body or not JSON: keep the empty object
            }
            Object result = aeps.handle(name, headers, body);
            if (result == null) result = recharge.handle(name, headers, body);
            // no JSON answer: an operator icon or a plan PDF, else 404
            byte[] out = result != null ? gson.toJson(result).getBytes(StandardCharsets.UTF_8) : recharge.file(ex.getRequestURI().getPath());
            String type = result != null ? "application/json; charset=utf-8" : name.endsWith(".pdf") ? "application/pdf" : "image/png";
            int code = 200;
            if (out == null) {
                out = ("No such path: " + name).getBytes(StandardCharsets.UTF_8);
                type = "text/plain; charset=utf-8";
                code = 404;
            }
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(code, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8099);
        System.out.println("Stub server listening on http://127.0.0.1:" + s.port() + "/");
    }
}
