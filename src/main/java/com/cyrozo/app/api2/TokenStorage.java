/*
 * Lazily created singleton that reads and writes one string under a fixed key in a private
 * preferences file fetched from App on every call.
 */
package com.cyrozo.app.api2;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyrozo.app.App;

/**
 * The user's bearer token, kept in the app's SharedPreferences.
 */
public class TokenStorage {

    private static final String NAME = "token_storage";
    private static final String KEY_TOKEN = "token";

    private static TokenStorage instance;

    /**
     * Synchronized so that concurrent first calls still create a single instance.
     */
    public static synchronized TokenStorage getInstance() {
        if (instance == null) {
            instance = new TokenStorage();
        }
        return instance;
    }

    /**
     * Looked up on each call instead of cached, so it works only after App.onCreate has set the
     * instance.
     */
    private SharedPreferences prefs() {
        return App.getApp().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public String getToken() {
        // Returns null when no token has been stored.
        return prefs().getString(KEY_TOKEN, null);
    }

    public void setToken(String token) {
        // apply updates the in-memory value at once and writes to disk later, so a following
        // getToken already sees the new token.
        prefs().edit().putString(KEY_TOKEN, token).apply();
    }
}
