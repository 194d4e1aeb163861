package ua.mellevo.data.purse.net.impl.source

import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.util.toMap
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.koin.core.annotation.Single
import ua.mellevo.common.datasource.remote.impl.error.GeneralHttpError
import ua.mellevo.common.datasource.remote.impl.source.BaseNetSource
import ua.mellevo.common.network.error.HttpFailure
import ua.mellevo.common.network.error.NotAuthorizedError
import ua.mellevo.data.purse.net.model.PurseTransferDataResultNetModel
import ua.mellevo.data.purse.net.source.PurseNetSource

/**
 * Koin keeps one instance and hands it out wherever PurseNetSource is injected.
 */
@Single(binds = [PurseNetSource::class])
internal class PurseNetSourceImpl : BaseNetSource(), PurseNetSource {
    // Posts a transfer request and returns the parsed result, or throws the mapped error.
    override suspend fun transfer(
        purseId: Long,
        receiverNumber: String,
        quantity: Double,
    ): PurseTransferDataResultNetModel {
        val response = httpClient.post("purses/transfer") {
            contentType(ContentType.Application.Json)
            setBody(
                buildJsonObject {
                    // The receiver number is sent without spaces.
                    put("to", receiverNumber.replace(" ", ""))
                    put("purse_id", purseId)
                    // Quantity is sent as a JSON number, so 10 goes out as 10.0.
                    put("quantity", quantity)
                },
            )
        }
        // Only 2xx statuses reach body decoding, and any other status ends in a throw.
        if (!response.status.isSuccess()) {
            val status = response.status
            // 401 and 403 both end as NotAuthorizedError and bypass transformError. The parsed
            // error's message is preferred, with the raw body text used when it has none.
            if (status == HttpStatusCode.Unauthorized || status == HttpStatusCode.Forbidden) {
                val message = response.body<GeneralHttpError>().message ?: response.bodyAsText()
                throw NotAuthorizedError(message)
            }
            // Falls back to the raw body when the error body can't be parsed or has no message.
            val message = try {
                response.body<GeneralHttpError>().message ?: response.bodyAsText()
            } catch (e: Exception) {
                response.bodyAsText()
            }
            // Every other failing status is passed to transformError with its URL, status code,
            // message and headers, and transformError picks the thrown error.
            throw transformError(
                HttpFailure(
                    response.request.url.toString(),
                    response.status.value,
                    message,
                    response.headers.toMap(),
                ),
            )
        }
        if (PurseTransferDataResultNetModel::class != String::class) {
            return response.body<PurseTransferDataResultNetModel>()
        }
        return response.bodyAsText() as PurseTransferDataResultNetModel
    }
}
