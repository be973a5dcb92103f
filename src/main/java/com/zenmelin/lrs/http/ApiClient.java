/*
 * Builds one shared Retrofit instance on first use, with Gson conversion, RxJava 2 call adapters
 * and an OkHttp client that signs every request. From it, the class hands out three service
 * proxies and caches each one. Callers use only the static getters, which go through the
 * double-checked singleton; each service proxy is created once and reused.
 */
package com.zenmelin.lrs.http;

import com.zenmelin.lrs.http.service.ApiService;
import com.zenmelin.lrs.http.service.SongApi;
import com.zenmelin.lrs.http.service.VoiceStarApi;
import com.zenmelin.lrs.manager.ServerAddressManager;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    private Retrofit retrofit;

    private ApiService apiService;

    private VoiceStarApi accountService;

    private SongApi gameService;

    private static String baseUrl = null;

    private static volatile ApiClient instance = null;

    private ApiClient() {
        // The base URL is read once, when the singleton is built, and Retrofit is never rebuilt,
        // so a later change of server address does not reach this client.
        baseUrl = ServerAddressManager.getInstance().getHttpUrl();
    }

    private static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    private ApiService getApiService() {
        initRetrofit();
        if (apiService == null) {
            apiService = retrofit.create(ApiService.class);
        }
        return apiService;
    }

    private SongApi getGameService() {
        initRetrofit();
        if (gameService == null) {
            gameService = retrofit.create(SongApi.class);
        }
        return gameService;
    }

    private VoiceStarApi getAccountService() {
        initRetrofit();
        if (accountService == null) {
            accountService = retrofit.create(VoiceStarApi.class);
        }
        return accountService;
    }

    /**
     * Built on the first service request. createAsync makes Rx calls use OkHttp's asynchronous
     * enqueue rather than a blocking execute.
     */
    private void initRetrofit() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
                    .client(createClient())
                    .baseUrl(baseUrl).build();
        }
    }

    public static ApiService getApi() {
        return ApiClient.getInstance().getApiService();
    }

    public static SongApi getGameApi() {
        return ApiClient.getInstance().getGameService();
    }

    public static VoiceStarApi getAccountApi() {
        return ApiClient.getInstance().getAccountService();
    }

    /**
     * Every request passes through AuthInterceptor. Connect, read and write each time out after 40
     * seconds, and failed connections are retried.
     */
    private OkHttpClient createClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(new AuthInterceptor());
        builder.readTimeout(40L, TimeUnit.SECONDS);
        builder.writeTimeout(40L, TimeUnit.SECONDS);
        builder.connectTimeout(40L, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(true);
        return builder.build();
    }
}
