/*
 * Fetches a JSON configuration file over HTTP and mirrors it into the "online_config" preferences,
 * which the getters here and ServerAddressManager read back. refreshConfig drives the chain:
 * requestConfigFile makes the blocking call, and loadConfigText reads and closes the body, checks
 * that it parses as JSON, clears every stored value and then writes one entry per field declared
 * on OnlineResponse. Nothing is cleared when the text is empty or not valid JSON, so old values
 * survive a bad download. The chain sets no scheduler, so the network call runs on the subscribing
 * thread.
 */
package com.zenmelin.lrs.manager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.zenmelin.lrs.AppController;
import com.zenmelin.lrs.event.exception.ServerException;
import com.zenmelin.lrs.http.AuthInterceptor;
import com.zenmelin.lrs.http.result.OnlineResponse;
import com.zenmelin.wolf.common.util.AppLogger;
import com.zenmelin.wolf.common.util.HSON;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.reactivestreams.Publisher;

/**
 * <p>动态拉取服务器地址配置</p>
 */

public class OnlineConfigManager {
    /**
     * The holder class builds the single instance on first access through getInstance.
     */
    private static class Holder {
        private static OnlineConfigManager INSTANCE = new OnlineConfigManager();
    }

    public static OnlineConfigManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Shared by all reads and writes; a refresh wipes it completely before storing new values.
     */
    private final SharedPreferences prefs = AppController.getContext().getSharedPreferences("online_config", Context.MODE_PRIVATE);

    private OnlineConfigManager() {
    }

    /**
     * Package-visible flag, also read by ServerAddressManager to decide whether to log resolved
     * addresses.
     */
    static boolean debug = false;

    public static final String TAG = "OnlineConfigAgent";


    public void setDebug(boolean debug) {
        OnlineConfigManager.debug = debug;
    }

    /**
     * Built on the first requestConfigFile call and reused for later refreshes.
     */
    private OkHttpClient httpClient;

    /**
     * @param key          为json文件中属性名
     * @param defaultValue 默认值
     */
    public long getLong(String key, long defaultValue) {
        // Returns the value written by the last successful refresh, or defaultValue when nothing
        // is stored under key.
        return prefs.getLong(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    /**
     * Reads the stored "auditCh" text, defaulting to an empty JSON array, and substitutes an empty
     * list when parsing gives null, so callers never receive null.
     */
    List<OnlineResponse.ChannelAudit> getChannelAudits() {
        String json

                = prefs.getString("auditCh", "[]");

        List<OnlineResponse.ChannelAudit> channels = HSON.parseType(json, new TypeToken<List<OnlineResponse.ChannelAudit>>() {
        });
        return channels == null ? Collections.<OnlineResponse.ChannelAudit>emptyList() : channels;

    }

    /**
     * Parses the stored "version" text, with an empty JSON object as the default; the result may
     * still be null, as the annotation marks.
     */
    @Nullable
    public OnlineResponse.Version getVersion() {
        return HSON.parse(prefs.getString("version", "{}"), OnlineResponse.Version.class);
    }


    /**
     * @param async true 为异步存储 false 为同步存储
     */
    public void saveValue(String key, Object value, boolean async) {
        // Chooses the typed put by the runtime type of value. A Double such as 0.5 falls to the
        // toString branch and is stored as the string 0.5, and null removes the key.
        SharedPreferences.Editor writer = prefs.edit();

        // The value for this key is cast straight to Long, so callers must pass a Long.
        if ("closeT".equals(key)) {
            writer.putLong(key, (Long) value);
        } else {
            if (value instanceof Boolean) {
                writer.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer) {
                writer.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                writer.putLong(key, (Long) value);
            } else if (value instanceof String) {
                writer.putString(key, (String) value);
            } else if (value != null) {
                writer.putString(key, value.toString());
            } else {
                writer.remove(key);
            }
        }

        // apply writes in the background, while commit finishes writing before it returns.
        if (async) {
            writer.apply();
        } else {
            writer.commit();
        }
    }

    /**
     * Logs the pair, then writes synchronously, so each field is stored before the next one is
     * handled.
     */
    public void putField(String name, Object value) {
        AppLogger.logTagged(TAG, "accept: field : name = " + name + "    value = " + value);
        saveValue(name, value, false);
    }

    /**
     * 发起http请求，获取指定配置文件内容
     */
    private Flowable<ResponseBody> requestConfigFile() {
        // Builds the OkHttp client with AuthInterceptor, 10-second read, write and connect
        // timeouts, and retry on connection failure.
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder()
                    .addInterceptor(new AuthInterceptor())
                    .readTimeout(10L, TimeUnit.SECONDS)
                    .writeTimeout(10L, TimeUnit.SECONDS)
                    .connectTimeout(10L, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .build();
        }
        return Flowable.create(new FlowableOnSubscribe<ResponseBody>() {
            @Override
            public void subscribe(FlowableEmitter<ResponseBody> emitter) throws Exception {
                try {
                    AppLogger.logTagged(TAG, "配置文件地址: " + "http://api.server.example/android/server.json");
                    Request request =
                            new Request.Builder()
                                    .get()
                                    .url("http://api.server.example/android/server.json").build();
                    // execute blocks the subscribing thread, and the body is passed on unread;
                    // loadConfigText reads and closes it.
                    emitter.onNext(httpClient.newCall(request).execute().body());
                    emitter.onComplete();
                } catch (IOException e) {
                    e.printStackTrace();
                    // Throwing inside create turns the I/O failure into an error signal carrying
                    // ServerException.
                    throw new ServerException("server error 0x101");
                }
            }
        }, BackpressureStrategy.BUFFER);
    }

    /**
     * 解析配置文件内容
     */
    private Flowable<String> loadConfigText() {
        return requestConfigFile()
                .flatMap(new Function<ResponseBody, Publisher<String>>() {
                    @Override
                    public Publisher<String> apply(ResponseBody response) throws Exception {
                        try {
                            String configs = response.string();
                            AppLogger.logTagged(TAG, "配置文件内容: " + configs);
                            return Flowable.just(configs);
                        } catch (IOException e) {
                            e.printStackTrace();
                            return Flowable.error(new ServerException("server error 0x102"));
                        } finally {
                            // finally closes the body whether reading succeeded or failed.
                            response.close();
                        }
                    }
                })
                .doOnNext(new Consumer<String>() {
                    @SuppressLint("ApplySharedPref")
                    @Override
                    public void accept(String json) throws Exception {
                        // Parsing before clearing means invalid JSON raises ServerException while
                        // the old values are still stored.
                        if (prefs != null && !TextUtils.isEmpty(json)) {
                            try {
                                new JSONObject(json);
                            } catch (JSONException e) {
                                throw new ServerException("server error 0x103");
                            }
                            AppLogger.logTagged(TAG, "clear old online config value");
                            // commit clears synchronously, so the old values are gone before the
                            // next step writes the new ones.
                            prefs.edit().clear().commit();
                        } else {
                            AppLogger.logTagged(TAG, "the clear action is not execute because the result is not success");
                        }
                    }
                })
                .doOnNext(new Consumer<String>() {
                    @Override
                    public void accept(String json) throws Exception {
                        try {
                            if (prefs != null && !TextUtils.isEmpty(json)) {
                                AppLogger.logTagged(TAG, "save new online config value");
                                JSONObject jsonObject = new JSONObject(json);

                                // Preference keys are the declared field names of OnlineResponse,
                                // and only String, long, int, boolean and double fields are
                                // written; fields of other types are skipped. A key missing from
                                // the JSON becomes null (which removes the entry), 0, 0.0 or
                                // false.
                                Field[] fields = OnlineResponse.class.getDeclaredFields();
                                for (Field field : fields) {
                                    String name = field.getName();
                                    String type = field.getType().getSimpleName();
                                    switch (type) {
                                        case "String":
                                            putField(name, jsonObject.optString(name, null));
                                            break;
                                        case "long":
                                            putField(name, jsonObject.optLong(name, 0L));
                                            break;
                                        case "int":
                                            putField(name, jsonObject.optInt(name, 0));
                                            break;
                                        case "boolean":
                                            putField(name, jsonObject.optBoolean(name, false));
                                            break;
                                        case "double":
                                            putField(name, jsonObject.optDouble(name, 0.0));
                                            break;
                                    }
                                }
                            } else {
                                AppLogger.logTagged(TAG, "the save new action is not execute because the result is not success");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            throw new ServerException("server error 0x103");
                        }
                    }
                });
    }

    /**
     * 刷新配置文件
     */
    public Flowable<Boolean> refreshConfig() {
        // Maps the loaded text to true, so subscribers get true once the clear and save steps have
        // run, or an error if any step failed.
        return loadConfigText().flatMap(new Function<String, Publisher<Boolean>>() {
            @Override
            public Publisher<Boolean> apply(String s) throws Exception {
                return Flowable.just(true);
            }
        });
    }


}
