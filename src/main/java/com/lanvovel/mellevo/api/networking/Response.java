package com.lanvovel.mellevo.api.networking;

import com.google.gson.annotations.SerializedName;

/**
 * The error body of a failed request, as far as NetworkError reads it.
 */
public class Response {

    @SerializedName("status")
    public String status;
}
