// Stand-in for the hospital's web API used by the tests (reached through the JVM's HTTP proxy setting).
// Start it alone with: mvn -q compile exec:java -Dexec.mainClass=hospital.HospitalServer
package hospital;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HospitalServer {

    public static final int DEFAULT_PORT = 18086;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, Endpoint> routes = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private final Store store;
    private final HttpServer http;
    private final ExecutorService executor;

    private HospitalServer(int port) throws IOException {
        store = Store.load();
        new AccountCalls(store).addTo(routes);
        new RecordCalls(store).addTo(routes);
        new HomeCalls(store).addTo(routes);
        new FeedbackCalls(store).addTo(routes);
        new AppointmentCalls(store).addTo(routes);

        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "hospital-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
    }

    /** Loads a fresh store from the data file and serves it on 127.0.0.1:port (0 = any free port). */
    public static HospitalServer start(int port) {
        try {
            HospitalServer server = new HospitalServer(port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException("cannot start the hospital stand-in on port " + port, e);
        }
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The in-memory state, for tests to look at (and set up). */
    public Store store() {
        return store;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            URI uri = exchange.getRequestURI();
            Request request = new Request(exchange.getRequestMethod(), uri.getRawPath(), uri.getRawQuery(),
                    readBody(exchange.getRequestBody()));
            Endpoint endpoint = routes.get(request.name());
            if (endpoint == null) {
                send(exchange, 404, new Reply()
                        .with("Status", "Fail")
                        .with("Msg", "Unknown call " + request.name()));
                return;
            }
            Object answer;
            try {
                answer = endpoint.answer(request);
            } catch (RuntimeException e) {
                e.printStackTrace();
                send(exchange, 500, new Reply()
                        .with("Status", "Fail")
                        .with("Msg", "Stand-in error in " + request.name() + ": " + e));
                return;
            }
            send(exchange, 200, answer);
        } finally {
            exchange.close();
        }
    }

    private void send(HttpExchange exchange, int status, Object answer) throws IOException {
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int n;
        while ((n = in.read(chunk)) != -1) {
            buffer.write(chunk, 0, n);
        }
        return buffer.toString(StandardCharsets.UTF_8.name());
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0].trim()) : DEFAULT_PORT;
        HospitalServer server = start(port);
        System.out.println("Hospital stand-in server listening on 127.0.0.1:" + server.port());
        System.out.println("Point the app at it with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + server.port());
        Thread.currentThread().join();
    }
}
