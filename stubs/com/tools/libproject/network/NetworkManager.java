// Stand-in for the vendor network kit com.tools.libproject: one HTTP request with form parameters,
// sent on a background thread; the answer comes back on the main thread.
package com.tools.libproject.network;

import android.os.Handler;
import android.os.Looper;

import org.apache.http.NameValuePair;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class NetworkManager {

    public enum NetworkMode {
        GET, POST
    }

    private final String url;

    private final NetworkMode mode;

    private List<NameValuePair> entity = new ArrayList<>();

    private StringCallback callback;

    public NetworkManager(String url, NetworkMode mode) {
        this.url = url;
        this.mode = mode;
    }

    public void setEntity(List<NameValuePair> entity) {
        this.entity = entity;
    }

    public void setCallback(StringCallback callback) {
        this.callback = callback;
    }

    public void execute() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Handler main = new Handler(Looper.getMainLooper());
                try {
                    final String body = request();
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onSuccess(body);
                            }
                        }
                    });
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onFilure(e);
                            }
                        }
                    });
                }
            }
        }, "network-manager").start();
    }

    private String request() throws Exception {
        StringBuilder form = new StringBuilder();
        for (NameValuePair pair : entity) {
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(pair.getValue() == null ? "" : pair.getValue(), "UTF-8"));
        }
        String target = mode == NetworkMode.GET && form.length() > 0 ? url + "?" + form : url;
        HttpURLConnection connection = (HttpURLConnection) new URL(target).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        connection.setRequestMethod(mode.name());
        if (mode == NetworkMode.POST) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = connection.getOutputStream();
            out.write(form.toString().getBytes("UTF-8"));
            out.close();
        }
        int status = connection.getResponseCode();
        if (status >= 400) {
            connection.disconnect();
            throw new java.io.IOException("HTTP " + status + " " + url);
        }
        InputStream in = connection.getInputStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            body.write(buffer, 0, n);
        }
        in.close();
        connection.disconnect();
        return body.toString("UTF-8");
    }
}
