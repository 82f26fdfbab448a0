// Stand-in for the app's ring-back-tone backend (the server behind app.network.ToneApi), which
// cannot be had here: a small HTTP server on loopback (the JDK's com.sun.net.httpserver) serving
// /mid/api/v1/. Its content comes from a data file (stubs/backend-data.json); what users change
// is kept in memory. Sign-in (one-time codes written to the log) and billing (unpaid unless a
// test calls setPaid) are plain stand-ins.
package stubs.backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ToneBackend {
    /** The path the app's base URL ends in. */
    public static final String PREFIX = "/mid/api/v1/";
    /** The data file, relative to the project folder; the system property danden.backendData overrides it. */
    public static final String DATA_FILE = "stubs/backend-data.json";

    private final HttpServer server;
    private final ExecutorService executor;
    private final BackendState state;

    private ToneBackend(HttpServer server, ExecutorService executor, BackendState state) {
        this.server = server;
        this.executor = executor;
        this.state = state;
    }

    /** Starts a server on 127.0.0.1 at a free port with the data file's content. */
    public static ToneBackend start() throws IOException {
        return start(0);
    }

    /** Starts a server on 127.0.0.1 at this port (0: any free port). */
    public static ToneBackend start(int port) throws IOException {
        return start(port, Paths.get(System.getProperty("danden.backendData", DATA_FILE)));
    }

    public static ToneBackend start(int port, Path dataFile) throws IOException {
        JsonObject data;
        try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        BackendState state = new BackendState(data);
        Router router = new Router(PREFIX, state);
        new AuthEndpoints(state).register(router);
        new AccountEndpoints(state).register(router);
        new CatalogEndpoints(state).register(router);
        MyTunesEndpoints myTunes = new MyTunesEndpoints(state);
        myTunes.register(router);
        new PlanEndpoints(state).register(router);
        HomeEndpoints home = new HomeEndpoints(state);
        home.register(router);
        new HomeTabEndpoints(state, home, myTunes).register(router);
        new SearchEndpoints(state).register(router);
        new CategoryEndpoints(state).register(router);
        new AssignEndpoints(state, myTunes).register(router);
        MoreEndpoints more = new MoreEndpoints(state);
        more.register(router);
        new PurchaseEndpoints(state, myTunes).register(router);
        new VideoEndpoints(state).register(router);
        PlayerEndpoints player = new PlayerEndpoints(state, myTunes);
        player.register(router);
        new MyTunesActionsEndpoints(state, myTunes).register(router);
        new PrayToneEndpoints(state).register(router);
        new GiftEndpoints(state, myTunes).register(router);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(PREFIX, router);
        server.createContext("/terms-mobile-", more::termsPage);
        ExecutorService executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.start();
        ToneBackend backend = new ToneBackend(server, executor, state);
        player.servePreviews(backend.baseUrl());
        System.out.println("[stand-in backend] serving " + backend.baseUrl() + " with " + dataFile);
        return backend;
    }

    /** "http://127.0.0.1:<port>/mid/api/v1/": what danden.baseUrl is set to. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PREFIX;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The last one-time code sent to this phone number (the test's "SMS"), or null. */
    public String lastCode(String phoneNumber) {
        return state.lastCode(phoneNumber);
    }

    /** Billing stand-in: from now on this number's account pays (made if it is not there yet). */
    public void setPaid(String phoneNumber) {
        state.account(phoneNumber).paid = true;
    }

    /** The push token this number's app last sent (Account/SetFCMToken), or null. */
    public String fcmToken(String phoneNumber) {
        return state.account(phoneNumber).fcmToken;
    }

    /** Runs the server alone: argument or -Dport= the port (default 8080); stops on Ctrl-C. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("port", 8080);
        ToneBackend backend = start(port);
        System.out.println("[stand-in backend] start the app with -Ddanden.baseUrl=" + backend.baseUrl());
        Runtime.getRuntime().addShutdownHook(new Thread(backend::stop));
        Thread.currentThread().join();
    }
}
