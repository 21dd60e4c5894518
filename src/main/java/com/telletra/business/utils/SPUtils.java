/*
 * Reads and writes string values in private SharedPreferences, with the file chosen per call by
 * fileName. apply writes in the background, and getString returns defValue when the key is absent.
 */
package com.telletra.business.utils;

import android.content.Context;

/**
 * SharedPreferences 工具：文件名 + key
 */
public class SPUtils {

    public static void saveString(Context context, String fileName, String key, String value) {
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String fileName, String key, String defValue) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static void remove(Context context, String fileName, String key) {
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().remove(key).apply();
    }
}
