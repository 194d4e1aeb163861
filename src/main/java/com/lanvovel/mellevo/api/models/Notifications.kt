/*
 * Gson model of a notification that maps the JSON id, order_id and created keys, and reads the
 * data object as a RefuelStatus.
 */
package com.lanvovel.mellevo.api.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Notifications(
    @Expose
    @SerializedName("id")
    var id: Int = 0,

    @Expose
    @SerializedName("data")
    var refuelStatus: RefuelStatus? = null,

    @Expose
    @SerializedName("order_id")
    var orderId: Int = 0,

    @Expose
    @SerializedName("created")
    var created: String? = null
)
