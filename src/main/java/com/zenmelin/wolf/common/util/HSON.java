package com.zenmelin.wolf.common.util;

import android.support.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class HSON {

    /**
     * Shared default instance, built on the first getGson call and reused after that.
     */
    private static Gson gson = null;

    public static Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    /**
     * 如果传入的是 null，则返回默认的 gson
     */
    private static Gson gsonOrDefault(Gson gson) {
        return gson == null ? HSON.getGson() : gson;
    }

    @Keep
    public static <T> T parse(String json, Class<T> clazz){
        return parse(null, json, clazz);
    }

    @Keep
    public static <T> T parse(Gson gson, String json, Class<T> clazz){
        if (json != null && clazz != null) {
            gson = gsonOrDefault(gson);
            return gson.fromJson(json, clazz);
        }
        return null;
    }

    /**
     * 解析有泛型的类
     *
     * @link HSON#parseType(Gson, String, TypeToken)
     */
    public static <T> T parseType(String json, TypeToken<T> type){
        return parseType(null, json, type);
    }

    /**
     * 泛型解析
     *
     * @param gson 自定义的 gson
     * @param json 数据源
     * @param type 解析需要的类型
     */
    public static <T> T parseType(Gson gson, String json, TypeToken<T> type){
        if (json != null && type != null) {
            gson = gsonOrDefault(gson);
            return gson.fromJson(json, type.getType());
        }
        return null;
    }

    /**
     * Convert an object to json-string
     *
     * @param gson custom gson
     * @param obj object to convert to string
     */
    public static <T> String toJson(Gson gson, T obj){
        // A null obj returns null and never reaches Gson.
        if (obj == null) {
            return null;
        }
        gson = gsonOrDefault(gson);
        return gson.toJson(obj);
    }

    /**
     * Convert an Object to json-string
     *
     * @param obj object to convert to string
     */
    public static <T> String toJson(T obj){
        return toJson(null, obj);
    }
}
