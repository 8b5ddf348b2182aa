/*
 * A single Editor opens on the first putInt and is reused until save applies it asynchronously and
 * drops it. Reads go straight to the preferences, so they do not see puts that have not been
 * saved.
 */
package com.dalsaria.douyin.dal.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A named SharedPreferences file; puts are collected until save().
 */
public class SharedPrefs {

    public static final String PREFS_GLOBAL = "PREFS_GLOBAL";

    private final SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    public SharedPrefs(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    /**
     * Synchronized with save, so a put never lands in an editor that is being applied; save with
     * nothing put does nothing.
     */
    public synchronized SharedPrefs putInt(String key, int value) {
        if (editor == null) {
            editor = preferences.edit();
        }
        editor.putInt(key, value);
        return this;
    }

    public synchronized void save() {
        if (editor != null) {
            editor.apply();
            editor = null;
        }
    }
}
