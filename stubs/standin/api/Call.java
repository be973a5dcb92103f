// Stand-in for the app's HTTP API server: one request as an endpoint sees it.
package standin.api;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class Call {

    public final String method;

    public final String path;

    /** The request's body as text. */
    public final String body;

    /** The request's body as sent. */
    public final byte[] rawBody;

    private final HttpExchange exchange;

    private final ApiStandIn api;

    private final String[] segments;

    private final Map<String, String> params = new HashMap<>();

    Call(HttpExchange exchange, ApiStandIn api) throws IOException {
        this.exchange = exchange;
        this.api = api;
        method = exchange.getRequestMethod();
        path = exchange.getRequestURI().getPath();
        segments = ApiStandIn.split(path);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        InputStream in = exchange.getRequestBody();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        rawBody = bytes.toByteArray();
        body = new String(rawBody, StandardCharsets.UTF_8);
        decode(exchange.getRequestURI().getRawQuery());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            decode(body);
        }
    }

    boolean match(String[] pattern) {
        // a last segment "{name...}" takes the rest of the path, slashes and all
        boolean rest = pattern.length > 0 && pattern[pattern.length - 1].endsWith("...}");
        if (rest ? segments.length < pattern.length : pattern.length != segments.length) {
            return false;
        }
        Map<String, String> found = new HashMap<>();
        for (int i = 0; i < pattern.length; i++) {
            if (rest && i == pattern.length - 1) {
                String[] tail = Arrays.copyOfRange(segments, i, segments.length);
                found.put(pattern[i].substring(1, pattern[i].length() - 4), String.join("/", tail));
            } else if (pattern[i].startsWith("{") && pattern[i].endsWith("}")) {
                found.put(pattern[i].substring(1, pattern[i].length() - 1), segments[i]);
            } else if (!pattern[i].equals(segments[i])) {
                return false;
            }
        }
        params.putAll(found);
        return true;
    }

    private void decode(String form) throws UnsupportedEncodingException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            params.put(key, value);
        }
    }

    /** A path, query or form parameter, or null. */
    public String param(String name) {
        return params.get(name);
    }

    public String remoteAddress() {
        return exchange.getRemoteAddress().getAddress().getHostAddress();
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** The JSON body. */
    public JsonObject json() {
        return body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
    }

    public <T> T json(Class<T> type) {
        return ApiStandIn.GSON.fromJson(body, type);
    }

    /**
     * The signed-in account that sent this request: its access_token header must be one the
     * login handed out, and its sign header the app's signature of token, timestamp, secret and
     * body. Null otherwise.
     */
    public Accounts.Account account() {
        Accounts.Account account = api.accounts.byToken(header("access_token"));
        if (account == null) {
            return null;
        }
        String expected = Accounts.md5(account.token + header("timestamp") + account.secret + body);
        return expected.equals(header("sign")) ? account : null;
    }
}
