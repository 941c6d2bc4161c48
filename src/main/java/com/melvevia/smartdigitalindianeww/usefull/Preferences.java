/*
 * Wraps one private SharedPreferences file, opened through the application context, with string
 * and boolean getters that return the caller's default when a key is absent and setters that write
 * with apply().
 */
package com.melvevia.smartdigitalindianeww.usefull;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings, all in one SharedPreferences file.
 */
public class Preferences {
    private static final String FILE_NAME = "recharge_prefs";
    private final SharedPreferences prefs;

    public Preferences(Context context) {
        // Every instance opens the same named file, so a value set through one Preferences object
        // is read back through any other.
        prefs = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void setString(String key, String value) {
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // get straight after a set already sees the new value.
        prefs.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void setBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
