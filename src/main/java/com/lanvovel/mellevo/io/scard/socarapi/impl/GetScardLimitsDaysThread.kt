/*
 * Runs one authorized request to the scard/limits/days endpoint on a background thread and stores
 * the whole parsed JSON array in the result reference. Any throwable goes to the shared thrown
 * reference instead.
 */
package com.lanvovel.mellevo.io.scard.socarapi.impl

import com.lanvovel.mellevo.io.auth.sendAuthorizedMellevoApiRequest
import ic.parallel.thread.Thread
import ic.util.json.JsonArray
import kotlin.jvm.internal.Ref

class GetScardLimitsDaysThread(
    private val result: Ref.ObjectRef<JsonArray?>,
    private val thrown: Ref.ObjectRef<Throwable?>,
): Thread() {
    override fun toDoInBackground() {
        try {
            result.element = JsonArray.parseOrThrowUnableToParse(
                sendAuthorizedMellevoApiRequest(path = "scard/limits/days").bodyAsString
            )
        } catch (t: Throwable) {
            // Only the first recorded failure survives; a later one from this thread is dropped.
            if (thrown.element == null) {
                thrown.element = t
            }
        }
    }
}
