/*
 * Wraps a request failure and turns it into a message for the user, reading any server detail out
 * of it. getAppErrorMessage picks a branch by exception type. Connection failures give the
 * no-internet string, HTTP errors are read for a status field, a header or a body value, and
 * authorization failures clear the saved login and open the authorization screen. Equality depends
 * only on the wrapped error.
 */
package com.lanvovel.mellevo.api.networking;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.io.account.SavedAuthorizationTokenKt;
import com.lanvovel.mellevo.ui.auth.StartAuthActivityKt;
import com.google.gson.Gson;

import ic.android.storage.res.GetResStringKt;
import ic.base.throwables.funs.ThrowAsUncheckedKt;

import java.io.IOException;
import java.nio.channels.UnresolvedAddressException;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

import ua.mellevo.common.log.LogKt;
import ua.mellevo.common.network.error.HttpFailure;
import ua.mellevo.common.network.error.NotAuthorizedError;

public class NetworkError extends Throwable {

    /**
     * Resolved once from a string resource when the class loads, then used as the header name
     * looked up in error responses.
     */
    public static final String ERROR_MESSAGE_HEADER = GetResStringKt.getResString(R.string.error_message);
    private static final int UNAUTHORIZED_DATA = 401;

    private final Throwable error;
    private Activity activity;
    private String errorText;
    public String NETWORK_ERROR_MESSAGE;

    public NetworkError(Throwable error, Activity activity) {
        super(error);
        this.activity = activity;
        // Calls getString on activity, so a null activity makes the constructor throw
        // NullPointerException.
        NETWORK_ERROR_MESSAGE = activity.getString(R.string.not_internet);
        this.error = error;
    }

    @Override
    public String getMessage() {
        return error.getMessage() != null ? error.getMessage() : "Empty error message";
    }

    // determine error message
    public String getAppErrorMessage() {
        LogKt.logWarning(error, "", this::getMessage);

        // The checks run in this order, so an error matching more than one branch takes the first.
        // IOException and UnresolvedAddressException both give the no-internet text.
        if (error instanceof IOException || error instanceof UnresolvedAddressException) return NETWORK_ERROR_MESSAGE;
        if (error instanceof HttpException) return processRetrofitException((retrofit2.HttpException) error);
        if (error instanceof HttpFailure) return processHttpFailure((HttpFailure) error);
        if (error instanceof NotAuthorizedError) {
            clearAuthData();
            return GetResStringKt.getResString(R.string.authorizationError);
        }
        // Any other error type is passed to throwAsUnchecked, and if that call returns, the method
        // returns null.
        ThrowAsUncheckedKt.throwAsUnchecked(error);
        return null;
    }

    private String processHttpFailure(HttpFailure failureError) {
        // Priority runs as follows: the first value of the error-message header, then a 401 that
        // clears auth data, then a non-empty message, then the server error text with the code.
        // The last case gives, for example, the serverError string followed by " 503".
        if (failureError.getHeaders().containsKey(ERROR_MESSAGE_HEADER)) {
            return failureError.getHeaders().get(ERROR_MESSAGE_HEADER).get(0);
        } else if (failureError.getCode() == UNAUTHORIZED_DATA) {
            clearAuthData();
            return GetResStringKt.getResString(R.string.authorizationError);
        } else if (!TextUtils.isEmpty(failureError.getMessage())) {
            return failureError.getMessage();
        } else {
            return GetResStringKt.getResString(R.string.serverError) + " " +
                    failureError.getCode();
        }
    }

    private String processRetrofitException(retrofit2.HttpException error) {
        retrofit2.Response<?> response = error.response();
        String string_response = null;
        // last value of the error body, stripped of quotes and brackets
        String errorMessage = null;
        try {
            string_response = response.errorBody().string();
            JSONObject errorObj = new JSONObject(string_response);
            Iterator<String> iterator = errorObj.keys();
            LogKt.logError(null, "NetworkError", errorObj::toString);
            while (iterator.hasNext()) {
                // Each value overwrites the previous one, so errorMessage ends as the value of the
                // final key the iterator gives. For {"phone":["Bad number"]}, getString yields
                // ["Bad number"], and removing the quotes and brackets leaves Bad number.
                errorText = errorObj.getString(iterator.next());
                errorMessage = errorText.replaceAll("\"", "");
                errorMessage = errorMessage.replaceAll("\\]", "");
                errorMessage = errorMessage.replaceAll("\\[", "");
            }
        } catch (IOException | JSONException e) {
            // A body that cannot be read or is not a JSON object leaves no parsed message. The
            // header and 401 handling below still apply.
            errorMessage = null;
        }
        String message = null;
        try {
            // A null string_response or a body without status leaves message null or empty,
            // through the catch or the isEmpty check. A non-empty status wins over every other
            // source.
            message = new Gson().fromJson(string_response, Response.class).status;
        } catch (Exception e) {
            message = null;
        }
        if (!TextUtils.isEmpty(message)) {
            return message;
        }
        if (response.headers().toMultimap().containsKey(ERROR_MESSAGE_HEADER)) {
            return response.headers().toMultimap().get(ERROR_MESSAGE_HEADER).get(0);
        } else if (response.code() == UNAUTHORIZED_DATA) {
            clearAuthData();
            if (errorMessage != null) {
                return errorMessage;
            } else {
                return GetResStringKt.getResString(R.string.authorizationError);
            }
        } else {
            if (errorMessage != null) {
                return errorMessage;
            } else {
                return GetResStringKt.getResString(R.string.serverError) + " " + response.code();
            }
        }
    }

    /**
     * Clears the saved token and phone number and removes four keys from "MellevoPreferences".
     * apply() writes in the background. The activity is then finished and the authorization screen
     * is started, so the caller's screen does not stay open.
     */
    private void clearAuthData() {
        SharedPreferences.Editor editor = activity.getSharedPreferences("MellevoPreferences", Context.MODE_PRIVATE)
                .edit();
        SavedAuthorizationTokenKt.setSavedAuthorizationToken(null);
        SavedAuthorizationTokenKt.setSavedPhoneNumber(null);
        editor.remove("login");
        editor.remove("card");
        editor.remove("bonus");
        editor.remove("sync");
        editor.apply();
        activity.finish();
        StartAuthActivityKt.startAuthActivity(activity);
    }

    /**
     * Returns the body's status field, or null on any failure. ResponseBody.string() consumes the
     * body, so a second read of an already-consumed response fails and this returns null.
     */
    protected String getJsonStringFromResponse(retrofit2.Response<?> response) {
        try {
            String errorString = response.errorBody().string();
            Response errorResponse = new Gson().fromJson(errorString, Response.class);
            return errorResponse.status;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NetworkError error1 = (NetworkError) o;

        // The activity is ignored, so wrappers of equal errors from different screens are equal,
        // and hashCode follows the same rule.
        return error != null ? error.equals(error1.error) : error1.error == null;

    }

    @Override
    public int hashCode() {
        return error != null ? error.hashCode() : 0;
    }
}
