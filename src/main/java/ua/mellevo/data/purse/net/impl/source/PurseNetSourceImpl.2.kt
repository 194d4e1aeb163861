package ua.mellevo.data.purse.net.impl.source

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import io.ktor.util.toMap
import org.koin.core.annotation.Single
import ua.mellevo.common.datasource.remote.impl.error.GeneralHttpError
import ua.mellevo.common.datasource.remote.impl.source.BaseNetSource
import ua.mellevo.common.network.error.HttpFailure
import ua.mellevo.common.network.error.NotAuthorizedError
import ua.mellevo.data.purse.net.model.PurseBalancesTransferNetModel
import ua.mellevo.data.purse.net.source.PurseNetSource

/**
 * Koin keeps one instance, exposed as PurseNetSource.
 */
@Single(binds = [PurseNetSource::class])
class PurseNetSourceImpl : BaseNetSource(), PurseNetSource {

    /**
     * Non-2xx responses always end in an exception, never a returned model.
     */
    override suspend fun fetchPursesBalanceTransfer(): PurseBalancesTransferNetModel {
        val builder = HttpRequestBuilder()
        builder.url("purses/balances/transfer")
        builder.method = HttpMethod.Get
        // execute() buffers the whole body, so the error branches below can read it both as
        // GeneralHttpError and as raw text.
        val response = HttpStatement(builder, httpClient).execute()
        if (!response.status.isSuccess()) {
            val status = response.status
            // Both 401 and 403 become NotAuthorizedError directly and skip transformError.
            if (status == HttpStatusCode.Unauthorized || status == HttpStatusCode.Forbidden) {
                val message = response.body<GeneralHttpError>().message ?: response.bodyAsText()
                throw NotAuthorizedError(message)
            }
            // Fall back to the raw body when the error payload can't be parsed
            val message = try {
                response.body<GeneralHttpError>().message ?: response.bodyAsText()
            } catch (e: Exception) {
                response.bodyAsText()
            }
            // The failure carries the request URL, numeric status, message and response headers,
            // and transformError decides which exception is thrown.
            throw transformError(
                HttpFailure(
                    response.request.url.toString(),
                    response.status.value,
                    message,
                    response.headers.toMap()
                )
            )
        }
        return if (PurseBalancesTransferNetModel::class != String::class) {
            response.body<PurseBalancesTransferNetModel>()
        } else {
            response.bodyAsText() as PurseBalancesTransferNetModel
        }
    }

}
