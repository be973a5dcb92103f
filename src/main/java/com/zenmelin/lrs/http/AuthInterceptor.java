/*
 * Rebuilds each outgoing OkHttp request with timestamp, token, signature, platform, version and
 * env headers, then passes it down the chain. The signature comes from Md5Util.md5Of4 over the
 * token, timestamp, stored user secret key and request body read as UTF-8 text. header() replaces
 * any existing value of the same name, so these values win over headers the caller set.
 */
package com.zenmelin.lrs.http;

import android.support.annotation.NonNull;

import com.zenmelin.lrs.AppController;
import com.zenmelin.lrs.http.support.Md5Util;
import com.zenmelin.lrs.manager.ProfileStorageUtil;
import com.zenmelin.lrs.util.AppUtils;
import com.zenmelin.wolf.common.util.AppLogger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

public class AuthInterceptor implements Interceptor {

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request original = chain.request();
        Request signed = signRequest(original);
        return chain.proceed(signed);
    }

    private Request signRequest(Request original) {
        String secretKey = ProfileStorageUtil.getUserSecretKey();
        String jsonBody = readBody(original);

        AppLogger.logTagged("Body", jsonBody);

        String timestamp = String.valueOf(AppController.get().getSystemCurrentTime());

        String token = ProfileStorageUtil.getUserToken();
        // With no stored token, an empty string is both sent as access_token and fed into the
        // signature.
        if (token == null) {
            token = "";
        }

        // With no stored secret key, no signature is computed and sign goes out as an empty
        // string.
        String signature = "";
        if (secretKey != null) {
            signature = Md5Util.md5Of4(token, timestamp, secretKey, jsonBody);
        }
        return original.newBuilder()
                .header("timestamp", timestamp)
                .header("access_token", token)
                .header("sign", signature)
                .header("platform", "android")
                .header("ver", AppUtils.getVersionName())
                .header("env", "release")
                .build();
    }

    /**
     * Copies the request and writes its body into an in-memory buffer. A request without a body,
     * or any IOException or NullPointerException on the way, yields an empty string, so signing
     * still proceeds.
     */
    private String readBody(Request original) {
        String body = "";
        try {
            Request copy = original.newBuilder().build();
            if (copy.body() == null) {
                return body;
            }
            Buffer buffer = new Buffer();
            copy.body().writeTo(buffer);
            body = buffer.readUtf8();
        } catch (IOException | NullPointerException e) {
            e.printStackTrace();
        }
        return body;
    }
}
