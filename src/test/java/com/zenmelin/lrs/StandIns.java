package com.zenmelin.lrs;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import standin.api.ApiStandIn;
import standin.game.GameStandIn;

/**
 * The stand-in servers for a run or a test on this machine. The app reaches the API through its
 * own settings (see pointApp). For the addresses the code fixes with no setting (the online config
 * file on port 80 of the API host, the union SDK's server, the channel's account service, the image
 * store's upload host, the web pages' host, the content host), a proxy selector sends just those to
 * the API stand-in (https:// ones through a tunnel to its HTTPS port, whose certificate the device
 * trusts as it trusts its server); every other address goes out as before.
 */
public final class StandIns {

    private static final Set<String> FIXED_HOSTS = new HashSet<>(Arrays.asList(
            "sdkv2.union.example", "sdk.uc.example", "upload.qiniu.example", "www.web.example", "cdn.example"));

    /** Host of the online config file (http://api.server.example/android/server.json). */
    private static final String CONFIG_HOST = "api.server.example";

    private static ApiStandIn api;

    private static GameStandIn game;

    private StandIns() {
    }

    /** The API stand-in, with the game server it hands to the app at login. */
    public static synchronized ApiStandIn api() throws IOException {
        if (api == null) {
            api = ApiStandIn.start();
            trust(api);
            ProxySelector.setDefault(new FixedAddresses(ProxySelector.getDefault(), api.port(), tunnel(api.securePort())));
            game = new GameStandIn(0, api.accounts);
            api.setGameServer("localhost:" + game.port());
        }
        return api;
    }

    public static synchronized GameStandIn game() throws IOException {
        api();
        return game;
    }

    /**
     * Points the app's API address at the API stand-in: ServerAddressManager's stored URL (read by
     * ApiClient when it is first built, so this comes before the app's first request).
     */
    public static void pointApp() throws Exception {
        Class<?> type = Class.forName("com.zenmelin.lrs.manager.ServerAddressManager");
        Object manager = type.getMethod("getInstance").invoke(null);
        Field url = type.getDeclaredField("url");
        url.setAccessible(true);
        url.set(manager, api().url());
    }

    /** The device trusts the stand-in's certificate for its https:// connections. */
    private static void trust(ApiStandIn api) throws IOException {
        try {
            KeyStore trusted = KeyStore.getInstance(KeyStore.getDefaultType());
            trusted.load(null, null);
            trusted.setCertificateEntry("standin", api.certificate());
            TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trust.init(trusted);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(null, trust.getTrustManagers(), null);
            HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    /**
     * The proxy's side for https://: each connection's CONNECT request is answered with an open
     * tunnel to the stand-in's HTTPS port. Returns the proxy's port.
     */
    private static int tunnel(int securePort) throws IOException {
        ServerSocket proxy = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            while (true) {
                try {
                    Socket client = proxy.accept();
                    new Thread(() -> relay(client, securePort), "https-tunnel").start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "https-proxy");
        accept.setDaemon(true);
        accept.start();
        return proxy.getLocalPort();
    }

    private static void relay(Socket client, int securePort) {
        try (Socket c = client; Socket server = new Socket(InetAddress.getLoopbackAddress(), securePort)) {
            InputStream in = client.getInputStream();
            // the CONNECT request's head, up to its empty line
            int length = 0;
            for (int b = in.read(); b != '\n' || length > 0; b = in.read()) {
                if (b < 0) {
                    return;
                }
                length = b == '\n' ? 0 : b == '\r' ? length : length + 1;
            }
            client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            Thread up = new Thread(() -> copy(in, server), "https-tunnel-up");
            up.start();
            copy(server.getInputStream(), client);
            up.join();
        } catch (Exception e) {
            // the connection ends
        }
    }

    private static void copy(InputStream from, Socket to) {
        try {
            OutputStream out = to.getOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = from.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            to.shutdownOutput();
        } catch (IOException e) {
            // either side closed
        }
    }

    private static final class FixedAddresses extends ProxySelector {

        private final ProxySelector others;

        private final Proxy standIn;

        private final Proxy tunnel;

        FixedAddresses(ProxySelector others, int port, int tunnelPort) {
            this.others = others;
            this.standIn = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("localhost", port));
            this.tunnel = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("localhost", tunnelPort));
        }

        @Override
        public List<Proxy> select(URI uri) {
            String host = uri.getHost();
            boolean config = CONFIG_HOST.equals(host) && (uri.getPort() == -1 || uri.getPort() == 80);
            if (FIXED_HOSTS.contains(host) || config) {
                return Collections.singletonList("https".equals(uri.getScheme()) ? tunnel : standIn);
            }
            return others == null ? Collections.singletonList(Proxy.NO_PROXY) : others.select(uri);
        }

        @Override
        public void connectFailed(URI uri, SocketAddress address, IOException e) {
            if (others != null) {
                others.connectFailed(uri, address, e);
            }
        }
    }
}
