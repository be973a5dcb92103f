/*
 * Uploads a local file as a multipart form with token and key to one fixed host through a shared
 * OkHttpClient, blocking on the subscribing thread, and emits the key the host reports. The
 * request body wraps the file body, so each chunk written out reports its progress as a fraction
 * to the one callback set on the singleton. A reply outside 200–299 becomes an UploadException
 * carrying the JSON error text.
 */
package com.zenmelin.wolf.common.communication.upload;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * 七牛表单上传：文件、key 和上传凭证（token）以 multipart 表单提交到上传域名，成功后返回文件 key
 */
public class QiniuUploader {

    private static final String UPLOAD_HOST = "http://upload.qiniu.example/";

    /**
     * 上传进度回调
     */
    public interface Callback {
        /**
         * Empty by default; as the interface's only method it can also be given as a lambda.
         */
        default void onProgress(String key, double percent) {
        }
    }

    private static final QiniuUploader instance = new QiniuUploader();

    private final OkHttpClient client = new OkHttpClient();
    /**
     * One callback for the shared instance: a later setCallback replaces it, so concurrent uploads
     * all report to whichever was set last, told apart by key.
     */
    private Callback callback;

    public static QiniuUploader getInstance() {
        return instance;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Emits the key the upload host stored the file under, or fails with an UploadException that
     * carries the host's error text.
     */
    public Observable<String> upload(final String key, final String token, final String path) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                File file = new File(path);
                if (!file.isFile()) {
                    // Thrown inside subscribe, it reaches the subscriber as onError before any
                    // request is made.
                    throw new UploadException("文件不存在");
                }
                RequestBody body = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("token", token)
                        .addFormDataPart("key", key)
                        .addFormDataPart("file", file.getName(), progressBody(key,
                                RequestBody.create(MediaType.parse("application/octet-stream"), file)))
                        .build();
                Request request = new Request.Builder().url(UPLOAD_HOST).post(body).build();
                try (Response response = client.newCall(request).execute()) {
                    // A missing body parses as an empty object, so the defaults below apply; a
                    // body that is not JSON makes JSONException fail the stream instead.
                    JSONObject json = new JSONObject(response.body() == null ? "{}" : response.body().string());
                    if (!response.isSuccessful()) {
                        throw new UploadException(json.optString("error", "图片上传失败"));
                    }
                    // Falls back to the requested key when the reply carries none.
                    emitter.onNext(json.optString("key", key));
                    emitter.onComplete();
                }
            }
        });
    }

    private RequestBody progressBody(final String key, final RequestBody file) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return file.contentType();
            }

            @Override
            public long contentLength() throws IOException {
                return file.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                // Example: a 200 000-byte file written in 8 192-byte chunks reports about 0.041
                // after the first chunk and 1.0 after the last.
                final long total = contentLength();
                Sink counting = new ForwardingSink(sink) {
                    long written;

                    @Override
                    public void write(Buffer source, long byteCount) throws IOException {
                        super.write(source, byteCount);
                        written += byteCount;
                        // An unknown length of -1 or an empty file reports no progress at all,
                        // which avoids dividing by zero or giving a negative fraction.
                        if (callback != null && total > 0) {
                            callback.onProgress(key, (double) written / total);
                        }
                    }
                };
                BufferedSink buffered = Okio.buffer(counting);
                file.writeTo(buffered);
                // Okio.buffer holds bytes until flushed; without this flush the tail of the file
                // could stay in the buffer and never reach the request.
                buffered.flush();
            }
        };
    }
}
