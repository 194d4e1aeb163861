package ua.mellevo.data.purse.net.impl.source

import io.ktor.client.call.body
import io.ktor.client.call.bodyNullable
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.util.reflect.typeInfo
import io.ktor.util.toMap
import org.koin.core.annotation.Single

import ua.mellevo.common.datasource.remote.impl.error.GeneralHttpError
import ua.mellevo.common.datasource.remote.impl.source.BaseNetSource
import ua.mellevo.common.network.error.HttpFailure
import ua.mellevo.common.network.error.NotAuthorizedError
import ua.mellevo.data.purse.net.impl.request.CreateOrderRequestNetModel
import ua.mellevo.data.purse.net.model.OrderNetModel
import ua.mellevo.data.purse.net.source.PurseNetSource

/**
 * Koin provides one shared instance wherever PurseNetSource is injected.
 */
@Single(binds = [PurseNetSource::class])
class PurseNetSourceImpl : BaseNetSource(), PurseNetSource {

    override suspend fun createOrder(
        purseId: Long,
        discount: Double,
        quantity: Double,
        amount: Double,
    ): OrderNetModel {
        val response = httpClient.post("purses/order") {
            contentType(ContentType.Application.Json)
            setBody(CreateOrderRequestNetModel(purseId, quantity))
        }
        if (!response.status.isSuccess()) {
            val status = response.status
            // 401 and 403 throw NotAuthorizedError directly and never pass through transformError,
            // using the payload message or, if it has none, the raw body.
            if (status == HttpStatusCode.Unauthorized || status == HttpStatusCode.Forbidden) {
                val error = response.call.bodyNullable(typeInfo<GeneralHttpError>()) as GeneralHttpError
                throw NotAuthorizedError(error.message ?: response.bodyAsText())
            }
            // Fall back to the raw body when the error payload can't be read
            val message = try {
                val error = response.call.bodyNullable(typeInfo<GeneralHttpError>()) as GeneralHttpError
                error.message ?: response.bodyAsText()
            } catch (e: Exception) {
                response.bodyAsText()
            }
            // Every other non-2xx status is handed to transformError with the URL, status code,
            // message and headers, and whatever it returns is thrown.
            throw transformError(
                HttpFailure(
                    response.request.url.toString(),
                    response.status.value,
                    message,
                    response.headers.toMap(),
                ),
            )
        }
        // This is reached only for 2xx statuses, so the body is read as an order.
        return response.body<OrderNetModel>()
    }
}
