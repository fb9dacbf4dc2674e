package com.talretix.onehourparents.xutls;

import com.google.gson.Gson;

/** JSON to bean with Gson. */
public class GsonUtils {
    private static final Gson GSON = new Gson();

    /** null for bad JSON. */
    public static <T> T json2Bean(String json, Class<T> cls) {
        try {
            return GSON.fromJson(json, cls);
        } catch (Exception e) {
            return null;
        }
    }
}
