// Stand-in for the app's HTTP API server and the other HTTP services the app calls (the online
// config file, the union SDK's server, the channel's account service). It listens on localhost,
// over HTTP and, with a certificate for the fixed https:// hosts made at its start, over HTTPS;
// the app reaches it through its settings. Each part keeps its endpoints and their state in its
// own file, registered with one line in PARTS; answers are built from that state (JSON in the
// shapes of com.zenmelin.lrs.http.result). What the game server stand-in keeps (its rooms, game
// modes and finished games) comes through games(), which also pushes a changed balance to the lobby.
package standin.api;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class ApiStandIn {

    /** Every part's endpoints, one line each. */
    private final Endpoints[] parts = {
            new StartEndpoints(),
            new UnionEndpoints(),
            new SharedEndpoints(),
            new ChatEndpoints(),
            new ShopEndpoints(),
            new HomeEndpoints(),
            new ProfileEndpoints(),
            new FamilyEndpoints(),
            new LiveEndpoints(),
            new WeddingEndpoints(),
            new MusicEndpoints(),
            new ShareEndpoints(),
            new CdnEndpoints(),
    };

    public interface Handler {
        /**
         * The answer: a String or byte[] as it is, anything else as JSON; null lets the next
         * matching route answer, or gives 404.
         */
        Object handle(Call call) throws Exception;
    }

    private static final class Route {
        final String method;
        final String[] path;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.path = split(path);
            this.handler = handler;
        }
    }

    /**
     * What the game server stand-in keeps that the API's answers show. The game stand-in that
     * shares the API stand-in's accounts sets it (setGames).
     */
    public interface Games {

        /** A player's part in a finished game: its game type, won or lost, its werewolf side. */
        class Played {
            public final String userId;
            public final int gameType;
            public final boolean won;
            /** "wolf", "god" or "village" in a werewolf game, else null. */
            public final String side;

            public Played(String userId, int gameType, boolean won, String side) {
                this.userId = userId;
                this.gameType = gameType;
                this.won = won;
                this.side = side;
            }
        }

        /** The game rooms (not the voice rooms and weddings). */
        List<HomeEndpoints.Room> rooms();

        /** The game modes the game server plays: {game type, room size}. */
        List<int[]> modes();

        /** Each player's part in each finished game, oldest first. */
        List<Played> played();

        /** Tells the user's lobby connection the new balance of a currency ("10001" diamonds, "10002" coins). */
        void balance(String userId, String currency, int balance) throws IOException;
    }

    private static final Map<Accounts, Games> GAMES = Collections.synchronizedMap(new WeakHashMap<Accounts, Games>());

    /** Each running API stand-in by its accounts (the game stand-in shares them). */
    private static final Map<Accounts, ApiStandIn> BY_ACCOUNTS = Collections.synchronizedMap(new WeakHashMap<Accounts, ApiStandIn>());

    public static final Gson GSON = new Gson();

    public final Accounts accounts = new Accounts();

    private final List<Route> routes = new CopyOnWriteArrayList<>();

    private final HttpServer server;

    /** The fixed hosts the app calls over https://, named in the certificate. */
    private static final String TLS_HOSTS = "dns:sdkv2.union.example";

    private final HttpsServer secure;

    private final X509Certificate certificate;

    private volatile String gameServer = "";

    /** Starts on a free port of localhost. */
    public static ApiStandIn start() throws IOException {
        return new ApiStandIn(0);
    }

    public ApiStandIn(int port) throws IOException {
        BY_ACCOUNTS.put(accounts, this);
        for (Endpoints part : parts) {
            part.register(this);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        char[] password = UUID.randomUUID().toString().toCharArray();
        try {
            KeyStore keys = keyPair(password);
            certificate = (X509Certificate) keys.getCertificate("standin");
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagers.init(keys, password);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(keyManagers.getKeyManagers(), null, null);
            secure = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            secure.setHttpsConfigurator(new HttpsConfigurator(tls));
        } catch (Exception e) {
            throw new IOException(e);
        }
        secure.createContext("/", this::serve);
        secure.setExecutor(Executors.newCachedThreadPool());
        secure.start();
    }

    /**
     * A new key pair with its self-signed certificate for the fixed https:// hosts, made by the
     * JDK's keytool into a key store that lives only while it is read.
     */
    private static KeyStore keyPair(char[] password) throws Exception {
        File dir = Files.createTempDirectory("standin-tls").toFile();
        File store = new File(dir, "keys.p12");
        try {
            Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                    "-alias", "standin", "-keyalg", "EC", "-groupname", "secp256r1", "-validity", "30",
                    "-dname", "CN=API stand-in", "-ext", "SAN=" + TLS_HOSTS, "-storetype", "PKCS12",
                    "-keystore", store.getPath(), "-storepass", new String(password))
                    .redirectOutput(ProcessBuilder.Redirect.DISCARD).redirectError(ProcessBuilder.Redirect.DISCARD).start();
            if (keytool.waitFor() != 0) {
                throw new IOException("keytool failed");
            }
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(store)) {
                keys.load(in, password);
            }
            return keys;
        } finally {
            store.delete();
            dir.delete();
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base URL of the API, as the app's ServerAddressManager gives it. */
    public String url() {
        return "http://localhost:" + port() + "/";
    }

    /** The HTTPS port, which answers as the HTTP one. */
    public int securePort() {
        return secure.getAddress().getPort();
    }

    /** The certificate the HTTPS port shows, for the device to trust. */
    public X509Certificate certificate() {
        return certificate;
    }

    public void stop() {
        server.stop(0);
        secure.stop(0);
    }

    /** "host:port" of the game server, handed to the app at login. */
    public void setGameServer(String hostAndPort) {
        gameServer = hostAndPort;
    }

    public String gameServer() {
        return gameServer;
    }

    /** Joins the game server stand-in to the API stand-in whose accounts it shares. */
    public static void setGames(Accounts accounts, Games games) {
        GAMES.put(accounts, games);
    }

    /** The game server stand-in's state; none without a game server. */
    public Games games() {
        Games games = GAMES.get(accounts);
        return games != null ? games : new Games() {
            @Override
            public List<HomeEndpoints.Room> rooms() {
                return Collections.emptyList();
            }

            @Override
            public List<int[]> modes() {
                return Collections.emptyList();
            }

            @Override
            public List<Played> played() {
                return Collections.emptyList();
            }

            @Override
            public void balance(String userId, String currency, int balance) {
            }
        };
    }

    /** The part of the API stand-in whose accounts these are; none without one. */
    public static <T extends Endpoints> T part(Accounts accounts, Class<T> type) {
        ApiStandIn api = BY_ACCOUNTS.get(accounts);
        return api == null ? null : api.part(type);
    }

    @SuppressWarnings("unchecked")
    public <T extends Endpoints> T part(Class<T> type) {
        for (Endpoints part : parts) {
            if (type.isInstance(part)) {
                return (T) part;
            }
        }
        throw new IllegalArgumentException(type.getName());
    }

    /**
     * Adds a route. A path segment in braces ("/v1/users/{id}") matches any one segment and is
     * given to the handler as a parameter; a last one "{key...}" matches the rest of the path.
     * The first route that matches and answers (not null) gives the answer.
     */
    public void route(String method, String path, Handler handler) {
        routes.add(new Route(method, path, handler));
    }

    /** The API's answer shape (ApiResult): code 0 and the data. */
    public static Map<String, Object> ok(Object data) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("code", 0);
        result.put("msg", "");
        result.put("data", data);
        return result;
    }

    public static Map<String, Object> fail(int code, String msg) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("code", code);
        result.put("msg", msg);
        return result;
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        byte[] body;
        String type = "application/json; charset=utf-8";
        try {
            Call call = new Call(exchange, this);
            Object answer = null;
            for (Route route : routes) {
                if (route.method.equals(exchange.getRequestMethod()) && call.match(route.path)) {
                    answer = route.handler.handle(call);
                    if (answer != null) {
                        break;
                    }
                }
            }
            if (answer == null) {
                status = 404;
                body = "{}".getBytes(StandardCharsets.UTF_8);
            } else if (answer instanceof byte[]) {
                body = (byte[]) answer;
                type = "application/octet-stream";
            } else if (answer instanceof String) {
                body = ((String) answer).getBytes(StandardCharsets.UTF_8);
                type = "text/plain; charset=utf-8";
            } else {
                body = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            type = "text/plain; charset=utf-8";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    static String[] split(String path) {
        String trimmed = path.replaceAll("^/+|/+$", "");
        return trimmed.isEmpty() ? new String[0] : trimmed.split("/");
    }
}
