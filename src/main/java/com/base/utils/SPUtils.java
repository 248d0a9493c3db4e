/*
 * Keeps one wrapper per SharedPreferences file name in a static map and exposes typed put and get
 * helpers. Plain put and clear calls use apply(), which updates memory at once and writes to disk
 * in the background. The WithCommit variants with isCommit true use commit(), which writes
 * synchronously on the calling thread. Preferences are opened from CApplication.getContext(), so
 * that context must exist before the first getInstance.
 */
package com.base.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.collection.SimpleArrayMap;

import com.base.common.CApplication;

/**
 * SharedPreferences封装类
 */
@SuppressLint("ApplySharedPref")
public final class SPUtils {

    /**
     * Keyed by file name only. The mode of the first call for a name wins: getInstance("a",
     * MODE_PRIVATE) followed by getInstance("a", another mode) returns the first wrapper.
     */
    private static final SimpleArrayMap<String, SPUtils> SP_UTILS_MAP = new SimpleArrayMap<>();
    private SharedPreferences sharedPreferences;

    private SPUtils(String spName, int mode) {
        sharedPreferences = CApplication.getContext().getSharedPreferences(spName, mode);
    }

    public static SPUtils getInstance(String spName, int mode) {
        // A null or whitespace-only name, such as "" from getDefaultInstance or "  ", falls back
        // to the file "spUtils".
        if (isSpace(spName)) {
            spName = "spUtils";
        }
        SPUtils spUtils = SP_UTILS_MAP.get(spName);
        if (null == spUtils) {
            spUtils = new SPUtils(spName, mode);
            SP_UTILS_MAP.put(spName, spUtils);
        }
        return spUtils;
    }

    /**
     * 获取默认实例
     */
    public static SPUtils getDefaultInstance() {
        // Resolves to the "spUtils" file in private mode.
        return getInstance("", Context.MODE_PRIVATE);
    }

    /**
     * 存入int数据
     */
    public void putInt(@NonNull String key, int value) {
        putIntWithCommit(key, value, false);
    }

    /**
     * 字符串是否为null或全为空白字符
     */
    private static boolean isSpace(String s) {
        // Null counts as blank; an empty string never enters the loop, so it is blank as well.
        if (s == null) {
            return true;
        }
        for (int i = 0, len = s.length(); i < len; ++i) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 存入String数据
     */
    public void putString(@NonNull String key, String value) {
        putStringWithCommit(key, value, false);
    }

    /**
     * 取出String数据
     */
    public String getString(@NonNull String key) {
        // A missing key yields "", not null.
        return getStringWithDefault(key, "");
    }

    /**
     * 获取int型数据
     */
    public int getInt(@NonNull String key, int defaultValue) {
        return sharedPreferences.getInt(key, defaultValue);
    }

    /**
     * 存入String型数据
     */
    public void putStringWithCommit(@NonNull String key, String value, boolean isCommit) {
        if (isCommit) {
            // commit's boolean result is discarded, so a failed write goes unnoticed here.
            sharedPreferences.edit().putString(key, value).commit();
        } else {
            sharedPreferences.edit().putString(key, value).apply();
        }
    }

    public void putFloat(@NonNull String key, float value) {
        putFloatWithCommit(key, value, false);
    }

    public void putBoolean(@NonNull String key, boolean value) {
        putBooleanWithCommit(key, value, false);
    }

    public String getStringWithDefault(@NonNull String key, String defaultValue) {
        return sharedPreferences.getString(key, defaultValue);
    }

    public void putIntWithCommit(@NonNull String key, int value, boolean isCommit) {
        if (isCommit) {
            sharedPreferences.edit().putInt(key, value).commit();
        } else {
            sharedPreferences.edit().putInt(key, value).apply();
        }
    }

    public void putFloatWithCommit(@NonNull String key, float value, boolean isCommit) {
        if (isCommit) {
            sharedPreferences.edit().putFloat(key, value).commit();
        } else {
            sharedPreferences.edit().putFloat(key, value).apply();
        }
    }

    public float getFloat(@NonNull String key) {
        // A missing key yields -1f.
        return getFloat(key, -1f);
    }

    public float getFloat(@NonNull String key, float defaultValue) {
        return sharedPreferences.getFloat(key, defaultValue);
    }

    public void putBooleanWithCommit(@NonNull String key, boolean value, boolean isCommit) {
        if (isCommit) {
            sharedPreferences.edit().putBoolean(key, value).commit();
        } else {
            sharedPreferences.edit().putBoolean(key, value).apply();
        }
    }

    public boolean getBoolean(@NonNull String key, boolean defaultValue) {
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    public void clear() {
        clearWithCommit(false);
    }

    public void clearWithCommit(boolean isCommit) {
        // clear removes every key in this file, not just the keys written through this wrapper.
        if (isCommit) {
            sharedPreferences.edit().clear().commit();
        } else {
            sharedPreferences.edit().clear().apply();
        }
    }
}
