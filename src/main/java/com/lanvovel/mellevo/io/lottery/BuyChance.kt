/*
 * Checks out a lottery order by posting its id to the payments endpoint with only_bonus set, then
 * clears the cached home data.
 */
package com.lanvovel.mellevo.io.lottery

import com.lanvovel.mellevo.io.home.clearHomeDataCache
import com.lanvovel.mellevo.io.impl.socarapi.sendAuthorizedMellevoApiRequest
import ic.util.code.json.JsonObject

fun buyChance(
    orderId: String,
    chancesCount: Int,
) {
    sendAuthorizedMellevoApiRequest(
        method = "POST",
        path = "ps/payments/checkout",
        bodyJson = JsonObject(
            "only_bonus" to true,
            "order" to orderId,
        )
    )
    // Reached only if the request returns without throwing, so a failed checkout leaves the cache
    // as it was.
    clearHomeDataCache()
}
