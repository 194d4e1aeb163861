/*
 * Runs one authorized request to the scard/limits/amount endpoint on a background thread. It
 * parses the body as a JSON array and stores the array's first object in the shared result
 * reference; any throwable is recorded in the shared thrown reference instead.
 */
package com.lanvovel.mellevo.io.scard.socarapi.impl

import com.lanvovel.mellevo.io.auth.sendAuthorizedMellevoApiRequest
import ic.parallel.thread.Thread
import ic.util.json.JsonArray
import ic.util.json.JsonObject
import ic.util.json.ext.getAsJsonObject
import kotlin.jvm.internal.Ref

class GetScardLimitsAmountThread(
    private val result: Ref.ObjectRef<JsonObject?>,
    private val thrown: Ref.ObjectRef<Throwable?>,
): Thread() {
    override fun toDoInBackground() {
        try {
            result.element = JsonArray.parseOrThrowUnableToParse(
                sendAuthorizedMellevoApiRequest(path = "scard/limits/amount").bodyAsString
            ).getAsJsonObject(0)
        } catch (t: Throwable) {
            // Keeps the first failure recorded through this reference, so a failure already set by
            // another thread sharing it is left unchanged.
            if (thrown.element == null) {
                thrown.element = t
            }
        }
    }
}
