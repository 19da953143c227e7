/*
 * Converts between JSON and objects with one shared Gson. jsonToList builds the List-of-cls type
 * at run time, so elements come back as cls instances instead of generic maps despite erasure.
 */
package cn.garnetro.library.mvvmbase.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Json 与对象互转
 */
public class GsonUtil {

    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    public static <T> T fromJson(String json, TypeToken<T> token) {
        return GSON.fromJson(json, token.getType());
    }

    /**
     * 把 json 数组转成列表，元素类型由 cls 给出
     */
    public static <T> List<T> jsonToList(String json, Class<T> cls) {
        return GSON.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
    }
}
