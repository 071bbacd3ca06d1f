/*
 * Wraps the app-wide default SharedPreferences so screens read and write single values by key,
 * each put opening its own editor.
 */
package com.synovik.quiz;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

// The app's small key-value store, over its default SharedPreferences.
public class TinyDB {
    private SharedPreferences preferences;

    public TinyDB(Context appContext) {
        preferences = PreferenceManager.getDefaultSharedPreferences(appContext);
    }

    public void putInt(String key, int value) {
        // apply() updates memory at once and writes to disk in the background, so a read straight
        // after sees the new value.
        preferences.edit().putInt(key, value).apply();
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        // A key never written reads back as the empty string, never null.
        return preferences.getString(key, "");
    }
}
