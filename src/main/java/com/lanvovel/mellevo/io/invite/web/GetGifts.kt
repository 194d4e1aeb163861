/*
 * Fetches the referral gifts list from the Mellevo API and turns the results array of the JSON
 * body into Gift objects for the caller. The request helper sends the outcome to one of the
 * callbacks. Any HTTP error becomes the generic server error string, and a success builds the list
 * item by item and hands it to onSuccess once.
 */
package com.lanvovel.mellevo.io.invite.web

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.impl.socarapi.sendAuthorizedMellevoApiRequestWithLambdas
import com.lanvovel.mellevo.model.coupons.invite.Gift
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

import ic.android.storage.res.getResString
import ic.base.escape.skippable.Skip
import ic.struct.list.List
import ic.struct.list.editable.EditableList
import ic.struct.list.editable.default_.DefaultEditableList
import ic.util.code.json.JsonArray
import ic.util.code.json.JsonObject
import ic.util.code.json.ext.getAsJsonArrayOrNull
import ic.util.code.json.ext.getAsLongOrNull
import ic.util.code.json.ext.getAsStringOrNull
import ic.util.code.json.ext.parseOrThrow

fun getGifts(
    onFinish: () -> Unit,
    onNotAuthorized: () -> Unit,
    onNetworkFailure: () -> Unit,
    onServerError: (message: String) -> Unit,
    onSuccess: (List<Gift>) -> Unit
) = sendAuthorizedMellevoApiRequestWithLambdas(
    path = "referral/gifts",
    onFinish = onFinish,
    onNetworkFailure = { onNetworkFailure() },
    onNotAuthorized = onNotAuthorized,
    onHttpError = { response ->
        onServerError(getResString(R.string.serverError))
    },
    onSuccess = { response ->
        val json = JsonObject.parseOrThrow(response.bodyAsString)
        val results = json.getAsJsonArrayOrNull("results") ?: JsonArray()
        val gifts: EditableList<Gift> = DefaultEditableList()
        for (index in 0L until results.length) {
            // Each item is parsed on its own, so one bad entry is logged and dropped without
            // losing the rest: with three results where the second lacks id, onSuccess gets two
            // gifts.
            val item = results.get(index)
            try {
                val result = item as JsonObject
                // id is the only required field; name and message fall back to empty strings and
                // image may stay null.
                val id = result.getAsLongOrNull("id") ?: throw IllegalArgumentException("'id' must be not null")
                val name = result.getAsStringOrNull("name") ?: ""
                val image = result.getAsStringOrNull("image")
                val message = result.getAsStringOrNull("message") ?: ""
                gifts.add(Gift(id, name, image, message))
            } catch (skip: Skip) {
                // Skipped items are reported to Crashlytics
                Firebase.crashlytics.recordException(skip)
            } catch (e: IllegalArgumentException) {
                Firebase.crashlytics.recordException(e)
            }
        }
        onSuccess(gifts)
    }
)
