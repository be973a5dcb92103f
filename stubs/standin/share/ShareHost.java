// Stand-in for the com.lt share kit's share host (p.share.example, p.sharesdk.example,
// share-report.example and the image host its tasks name). Listens on localhost; the kit reaches it
// through the device's HTTP proxy setting (http.proxyHost / http.proxyPort), so the hosts in the
// kit's code stay as they are.
package standin.share;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class ShareHost {
    private final HttpServer server;
    /** Share tasks by "product_id/taskid/channelid". */
    private final Map<String, JSONObject> tasks = new HashMap<>();
    /** Files served by "host/path", e.g. "img.share.example/pool/a.png". */
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<Map<String, String>> reports = Collections.synchronizedList(new ArrayList<Map<String, String>>());
    private final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    private int nextShareId = 1;

    public ShareHost() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", this::handle);
    }

    public ShareHost start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /**
     * A share task the pool answers for product/task/channel: task_name, task_content, task_type
     * (0 web, 1 image, 2 QR image), random_img, qq, weixin, weibo, l. The host gives it a shareid.
     */
    public synchronized int putTask(String productId, String taskId, String channelId, JSONObject data) {
        int shareId = nextShareId++;
        try {
            tasks.put(productId + "/" + taskId + "/" + channelId, new JSONObject(data.toString()).put("shareid", shareId));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return shareId;
    }

    public synchronized void putFile(String hostAndPath, byte[] content) {
        files.put(hostAndPath, content);
    }

    /** Every request as "host/path", oldest first. */
    public List<String> getRequests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The share outcomes reported to isShared, oldest first. */
    public List<Map<String, String>> getReports() {
        synchronized (reports) {
            return new ArrayList<>(reports);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String host = exchange.getRequestURI().getHost();
        if (host == null) {
            host = exchange.getRequestHeaders().getFirst("Host");
        }
        host = host == null ? "" : host.replaceAll(":\\d+$", "");
        Map<String, String> form = parseForm(readBody(exchange.getRequestBody()));
        requests.add(host + path);
        if (path.endsWith("/sdkwcshare/index")) {
            JSONObject task;
            synchronized (this) {
                task = tasks.get(form.get("product_id") + "/" + form.get("taskid") + "/" + form.get("channelid"));
            }
            String body;
            try {
                body = task == null ? new JSONObject().put("msg", "error").toString()
                        : new JSONObject().put("msg", "ok").put("data", task).toString();
            } catch (JSONException e) {
                throw new IOException(e);
            }
            reply(exchange, 200, "application/json", body.getBytes(StandardCharsets.UTF_8));
        } else if (path.endsWith("/sdkwcshare/isShared")) {
            form.put("host", host);
            reports.add(form);
            reply(exchange, 200, "application/json", "{\"msg\":\"ok\"}".getBytes(StandardCharsets.UTF_8));
        } else {
            byte[] file;
            synchronized (this) {
                file = files.get(host + path);
            }
            if (file == null) {
                reply(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                reply(exchange, 200, "application/octet-stream", file);
            }
        }
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static Map<String, String> parseForm(String body) throws UnsupportedEncodingException {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static void reply(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
