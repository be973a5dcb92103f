package com.zenmelin.lrs;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import standin.api.ApiStandIn;
import standin.game.GameStandIn;

/**
 * The stand-in servers for a run or a test on this machine. The app reaches the API through its
 * own settings (see pointApp). For the addresses the code fixes with no setting (the online config
 * file on port 80 of the API host, the union SDK's server, the channel's account service, the image
 * store's upload host, the web pages' host), a proxy selector sends just those to the API stand-in;
 * every other address goes out as before.
 */
public final class StandIns {

    private static final Set<String> FIXED_HOSTS = new HashSet<>(Arrays.asList(
            "sdkv2.union.example", "sdk.uc.example", "upload.qiniu.example", "www.web.example"));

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
            ProxySelector.setDefault(new FixedAddresses(ProxySelector.getDefault(), api.port()));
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

    private static final class FixedAddresses extends ProxySelector {

        private final ProxySelector others;

        private final Proxy standIn;

        FixedAddresses(ProxySelector others, int port) {
            this.others = others;
            this.standIn = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("localhost", port));
        }

        @Override
        public List<Proxy> select(URI uri) {
            String host = uri.getHost();
            boolean config = CONFIG_HOST.equals(host) && (uri.getPort() == -1 || uri.getPort() == 80);
            if (FIXED_HOSTS.contains(host) || config) {
                return Collections.singletonList(standIn);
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
