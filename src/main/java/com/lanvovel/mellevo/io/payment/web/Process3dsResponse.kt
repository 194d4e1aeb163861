/*
 * Builds Params3DS from a 3-D Secure JSON response: the URL is read at the top level, while MD,
 * PaReq and TermUrl come from the nested 3ds_params object.
 */
package com.lanvovel.mellevo.io.payment.web

import com.lanvovel.mellevo.model.Params3DS
import com.lanvovel.mellevo.util.getAsString

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject

fun process3dsResponse(json: JsonElement): Params3DS {
    val threeDSUrl = json.getAsString("3ds_url")
    // A missing 3ds_params key throws instead of producing partial parameters.
    val threeDSParams = json.jsonObject["3ds_params"]
        ?: throw Throwable("3ds_params is null")
    val md = threeDSParams.getAsString("MD")
    val paReq = threeDSParams.getAsString("PaReq")
    val termUrl = threeDSParams.getAsString("TermUrl")
    return Params3DS(
        threeDSUrl,
        md,
        paReq,
        termUrl
    )
}
