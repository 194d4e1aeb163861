/*
 * Base for preference beans: it holds one SharedPreferences file in private mode, opened from the
 * activity field by init(), and offers string and boolean read, write and remove helpers keyed by
 * the public constants. Every helper dereferences the store, so init() must run after activity is
 * set and before any of them.
 */
package com.lanvovel.mellevo.bean.preference.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public abstract class Preference {
    public static final String PHONE_KEY = "phone";
    public static final String LOGIN_KEY = "login";
    public static final String CARD_KEY = "card";
    public static final String SYNC_KEY = "sync";
    public static final String FINGER_KEY = "finger";
    public static final String FINGER_TOKEN_KEY = "finger_token";
    public static final String KEY_IV = "iv";
    public static final String FM = "FM";
    public static final String NEED_UPDATE = "NEED_UPDATE";
    public static final String NEW_CARD_LEVEL = "NEW_CARD_LEVEL";

    public static final String BONUS_KEY = "bonus";

    private static final String MY_PREFERENCES = "MellevoPreferences";
    private SharedPreferences sharedpreferences;
    protected Activity activity;

    /**
     * Throws a NullPointerException if activity is still null.
     */
    public void init() {
        sharedpreferences = activity.getSharedPreferences(MY_PREFERENCES,
                Context.MODE_PRIVATE);
    }

    protected void savePreferences(String key, String value) {
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(key, value);
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // later read sees the change even before it is saved.
        editor.apply();
    }

    protected void savePreferences(String key, boolean value) {
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    protected void remove(String key) {
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.remove(key);
        editor.apply();
    }

    protected String getPreferencesString(String key) {
        return sharedpreferences.getString(key, "");
    }

    protected Boolean getPreferencesBooleanDefFalse(String key) {
        return sharedpreferences.getBoolean(key, false);
    }

}
