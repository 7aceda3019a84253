/*
 * Wraps one private SharedPreferences file named "sp". Its typed getters default to null, 0 or
 * false, and objects are stored as fastjson JSON text. Writes use apply(), which updates memory at
 * once and saves to disk in the background.
 */
package com.cynemex.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;

/**
 * SharedPreferences 封装，对象以 JSON 文本保存
 */
public class SP {

    private static final String NAME = "sp";

    private final SharedPreferences mPreferences;

    public SP(Context context) {
        // Using the application context keeps an SP from holding on to an Activity.
        mPreferences = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        return getString(key, null);
    }

    public String getString(String key, String defValue) {
        return mPreferences.getString(key, defValue);
    }

    public void putInt(String key, int value) {
        mPreferences.edit().putInt(key, value).apply();
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defValue) {
        return mPreferences.getInt(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mPreferences.getBoolean(key, defValue);
    }

    /**
     * null 时删除该键
     */
    public void putObject(String key, Object value) {
        if (value == null) {
            remove(key);
        } else {
            putString(key, JSON.toJSONString(value));
        }
    }

    /**
     * 未保存时返回 null
     */
    public <T> T getObject(String key, Class<T> clazz) {
        String json = getString(key);
        // The stored JSON must parse as clazz. Each read builds a new instance.
        return json == null ? null : JSON.parseObject(json, clazz);
    }

    public void remove(String key) {
        mPreferences.edit().remove(key).apply();
    }
}
