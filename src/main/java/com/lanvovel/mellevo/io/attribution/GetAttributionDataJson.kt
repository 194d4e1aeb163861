/*
 * Waits for the Adjust SDK to report both the device adid and the attribution, then returns them
 * merged into one JSON object. Two independent callbacks share local state, and whichever fires
 * second resumes the coroutine. The call therefore stays suspended until both have answered or the
 * coroutine is cancelled.
 */
package com.lanvovel.mellevo.io.attribution

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.OnAdidReadListener
import com.adjust.sdk.OnAttributionReadListener

import ic.util.code.json.JsonObject

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun getAttributionDataJson(): JsonObject? = suspendCancellableCoroutine { continuation ->
    var adid: String? = null
    var attribution: AdjustAttribution? = null
    // Arrival is tracked with flags rather than null checks because either callback may deliver
    // null as its answer.
    var isAdidReceived = false
    var isAttributionReceived = false

    // Resumes only once both the adid and the attribution have arrived
    Adjust.getAdid(object : OnAdidReadListener {
        override fun onAdidRead(adidReaded: String?) {
            adid = adidReaded
            isAdidReceived = true

            if (isAttributionReceived) {
                continuation.resume(buildJsonObject(adid, attribution))
            }
        }
    })

    Adjust.getAttribution(object : OnAttributionReadListener {
        override fun onAttributionRead(attributionReaded: AdjustAttribution?) {
            attribution = attributionReaded
            isAttributionReceived = true

            if (isAdidReceived) {
                continuation.resume(buildJsonObject(adid, attribution))
            }
        }
    })
}

/**
 * Returns null only when both values are null; otherwise every key is present, with null for
 * missing parts. For example, adid "abc" with no attribution gives adid "abc" and ten null fields.
 */
private fun buildJsonObject(adid: String?, attribution: AdjustAttribution?): JsonObject? {
    if (adid == null && attribution == null) {
        return null
    }

    return JsonObject(
        "trackerToken" to attribution?.trackerToken,
        "trackerName"  to attribution?.trackerName,
        "network"      to attribution?.network,
        "campaign"     to attribution?.campaign,
        "adgroup"      to attribution?.adgroup,
        "creative"     to attribution?.creative,
        "clickLabel"   to attribution?.clickLabel,
        "adid"         to adid,
        "costType"     to attribution?.costType,
        "costAmount"   to attribution?.costAmount,
        "costCurrency" to attribution?.costCurrency
    )
}
