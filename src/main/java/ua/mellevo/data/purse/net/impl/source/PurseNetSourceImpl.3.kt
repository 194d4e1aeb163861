package ua.mellevo.data.purse.net.impl.source

import io.ktor.client.call.body
import io.ktor.client.request.request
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
import ua.mellevo.data.purse.net.model.DiscountsNetModel
import ua.mellevo.data.purse.net.source.PurseNetSource

// Runs the request for purse discounts and maps failed responses to errors.
@Single(binds = [PurseNetSource::class])
class PurseNetSourceImpl(
) : BaseNetSource(),
    PurseNetSource {

    override suspend fun fetchDiscounts(): DiscountsNetModel {
        val response = httpClient.request("purses/discounts") {
            method = HttpMethod.Get
        }
        // Any status outside 2xx always ends in a throw, so callers get a DiscountsNetModel only
        // from a successful response.
        if (!response.status.isSuccess()) {
            val status = response.status
            // Both 401 and 403 throw NotAuthorizedError directly and skip transformError.
            if (status == HttpStatusCode.Unauthorized || status == HttpStatusCode.Forbidden) {
                // A null message in the parsed error body falls back to the raw body text.
                val message = response.body<GeneralHttpError>().message ?: response.bodyAsText()
                throw NotAuthorizedError(message)
            }
            // Falls back to the raw body when the error body can't be parsed
            val message = try {
                response.body<GeneralHttpError>().message ?: response.bodyAsText()
            } catch (e: Exception) {
                response.bodyAsText()
            }
            // The failure passes the request URL, status code, message and headers on to
            // transformError.
            throw transformError(
                HttpFailure(
                    response.request.url.toString(),
                    response.status.value,
                    message,
                    response.headers.toMap()
                )
            )
        }
        return if (DiscountsNetModel::class.java != String::class.java) {
            response.body<DiscountsNetModel>()
        } else {
            response.bodyAsText() as DiscountsNetModel
        }
    }
}
