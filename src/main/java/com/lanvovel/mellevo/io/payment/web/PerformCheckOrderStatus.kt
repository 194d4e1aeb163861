/*
 * Fetches one order from the Mellevo API with a GET request and reports whether it has completed.
 * The body must be JSON; the result is true only when its status_name field, lowercased, equals
 * "completed". The client is used inside a use block, so it is closed when the block exits.
 */
package com.lanvovel.mellevo.io.payment.web

import com.lanvovel.mellevo.io.ktor.client.fields.httpClient
import com.lanvovel.mellevo.io.socarapi.mellevoApiBaseUrl
import com.lanvovel.mellevo.util.getAsStringOrNull

import ic.base.throwables.MessageException

import io.ktor.client.request.prepareRequest
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod

import java.util.Locale

import kotlinx.serialization.json.Json

suspend fun performCheckOrderStatus(
    orderId: Int
) : Boolean {
    httpClient.use { client ->
        val url = mellevoApiBaseUrl + "/orders/common/$orderId"

        val statement = client.prepareRequest(url) {
            method = HttpMethod.Get
        }
        val response = statement.execute()
        // Any parse failure, including an empty or non-JSON body, becomes a MessageException.
        val json = try {
            Json.parseToJsonElement(response.bodyAsText())
        } catch (e: Exception) {
            throw MessageException("Error while parsing json")
        }
        // A missing status_name falls back to "failed", and ROOT lowercasing lets "COMPLETED"
        // match.
        val status = (json.getAsStringOrNull("status_name") ?: "failed")
            .lowercase(Locale.ROOT)
        return status == "completed"
    }
}
