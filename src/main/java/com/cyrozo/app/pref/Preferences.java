/*
 * Lazily created singleton holding the API server base address in a private preferences file
 * reached through App. getApiServer falls back to a fixed default until setApiServer stores
 * another value.
 */
package com.cyrozo.app.pref;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyrozo.app.App;

/**
 * App settings, kept in the app's SharedPreferences.
 */
public class Preferences {

    private static final String NAME = "preferences";
    private static final String KEY_API_SERVER = "api_server";

    /**
     * Placeholder production address, replaced by setApiServer.
     */
    private static final String API_SERVER_PROD = "https://YOUR_API_SERVER";

    private static Preferences instance;

    public static synchronized Preferences getInstance() {
        if (instance == null) {
            instance = new Preferences();
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return App.getApp().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public String getApiServer() {
        // The default is only returned and never written back, so it applies whenever the key is
        // absent.
        return prefs().getString(KEY_API_SERVER, API_SERVER_PROD);
    }

    public void setApiServer(String apiServer) {
        // Applies only to Api instances built afterwards; an existing Api keeps the address it
        // read when it was created.
        prefs().edit().putString(KEY_API_SERVER, apiServer).apply();
    }
}
