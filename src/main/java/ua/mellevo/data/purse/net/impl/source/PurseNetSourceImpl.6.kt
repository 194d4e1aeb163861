package ua.mellevo.data.purse.net.impl.source

import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import io.ktor.util.toMap
import org.koin.core.annotation.Single
import ua.mellevo.common.datasource.remote.impl.error.GeneralHttpError
import ua.mellevo.common.datasource.remote.impl.source.BaseNetSource
import ua.mellevo.common.network.error.HttpFailure
import ua.mellevo.common.network.error.NotAuthorizedError
import ua.mellevo.data.purse.net.model.PursePricesNetModel
import ua.mellevo.data.purse.net.source.PurseNetSource

/**
 * Koin provides one shared instance for PurseNetSource.
 */
@Single(
    binds = [
        PurseNetSource::class,
    ],
)
internal class PurseNetSourceImpl(
) : BaseNetSource(), PurseNetSource {

    @Suppress("TooGenericExceptionCaught", "SwallowedException")
    override suspend fun fetchPrices(): PursePricesNetModel {
        val path = "purses/fuel-prices"

        val response = httpClient.get(path)

        // Any 2xx status is decoded as PursePricesNetModel; every other status ends in a throw, so
        // the function never returns on failure.
        if (response.status.isSuccess())
            return response.body()
        else {
            when (response.status) {
                // 401 and 403 are treated alike as NotAuthorizedError, using the raw body text
                // when the parsed error has no message.
                HttpStatusCode.Unauthorized, HttpStatusCode.Forbidden -> {
                    val message = response.body<GeneralHttpError>().message ?: response.bodyAsText()
                    throw NotAuthorizedError(message)
                }
                else -> {
                    // Fall back to the raw body when the error body can't be parsed
                    val message = try {
                        response.body<GeneralHttpError>().message ?: response.bodyAsText()
                    } catch (e: Exception) {
                        response.bodyAsText()
                    }
                    // All other failures keep the URL, status code, message and headers for
                    // transformError.
                    throw transformError(
                        HttpFailure(
                            response.request.url.toString(),
                            response.status.value,
                            message,
                            response.headers.toMap(),
                        ),
                    )
                }
            }
        }
    }
}
