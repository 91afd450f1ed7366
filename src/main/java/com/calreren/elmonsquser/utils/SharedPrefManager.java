/*
 * Wraps a single private SharedPreferences file, named user_app_prefs, and offers typed getters
 * and setters for boolean, int and String values. Reads go directly to the in-memory preferences.
 * Writes go through apply, which updates memory immediately and saves to disk in the background.
 */
package com.calreren.elmonsquser.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the app's stored values (keys in Util.ShardPrefParams). Missing values read
 * as false, -1 and "".
 */
public class SharedPrefManager {

    private static final String PREFS_NAME = "user_app_prefs";

    private SharedPreferences sharedPreferences;

    public SharedPrefManager(Context context) {
        // MODE_PRIVATE keeps the file readable by this app alone. Every SharedPrefManager instance
        // opens the same file, so they all see the same values.
        sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public boolean getBooleanFromSharedPrederances(String key) {
        return sharedPreferences.getBoolean(key, false);
    }

    public int getIntegerFromSharedPrederances(String key) {
        // Returns -1 when no value is stored. This matches the "nobody signed in" value that
        // Util.userId uses.
        return sharedPreferences.getInt(key, -1);
    }

    public String getStringFromSharedPrederances(String key) {
        return sharedPreferences.getString(key, "");
    }

    public void addBooleanToSharedPrederances(String key, boolean value) {
        // Because apply does not report failure, a read made right after the write in the same
        // process still sees the new value.
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    public void addIntegerToSharedPrederances(String key, int value) {
        sharedPreferences.edit().putInt(key, value).apply();
    }

    public void addStringToSharedPrederances(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }

    /**
     * Removes every stored value, the language choice included.
     */
    public void clearShardPref() {
        sharedPreferences.edit().clear().apply();
    }
}
