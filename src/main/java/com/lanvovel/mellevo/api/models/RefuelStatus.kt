/*
 * Gson model for a notification's data payload: status and event strings, plus the JSON order
 * object read as a Fuel.
 */
package com.lanvovel.mellevo.api.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RefuelStatus(

    @Expose
    @SerializedName("status")
    var status: String? = null,

    @Expose
    @SerializedName("order")
    var fuel: Fuel? = null,

    @Expose
    @SerializedName("event")
    var event: String? = null
)
