/*
 * Base for the networking clients: it keeps the service interface and the Activity used when
 * building a NetworkError, and defines the success and error callback they report to.
 */
package com.lanvovel.mellevo.api.networking;

import android.app.Activity;

import com.google.gson.JsonObject;

public abstract class Service<T> {
    protected Activity activity;
    protected final T networkService;

    public Service(T networkService, Activity activity) {
        this.activity = activity;
        this.networkService = networkService;
    }

    public interface Callback<T> {
        void onSuccess(T t);
        void onError(NetworkError networkError);
    }

    /**
     * Builds a JSON object with one property, holding value as a string under the key param.
     */
    protected JsonObject convert(String value, String param) {
        JsonObject object = new JsonObject();
        object.addProperty(param, value);
        return object;
    }
}
