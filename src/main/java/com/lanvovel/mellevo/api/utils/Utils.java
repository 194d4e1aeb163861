package com.lanvovel.mellevo.api.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

/**
 * Network helpers for the legacy screens. init keeps the application context of the last
 * activity that called it.
 */
public class Utils {

    private static Utils instance;

    private final Context context;

    private Utils(Context context) {
        this.context = context.getApplicationContext();
    }

    public static Utils init(Context context) {
        instance = new Utils(context);
        return instance;
    }

    /**
     * True while the active network can reach the internet.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) return false;
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }
}
