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
import ua.mellevo.common.pagination.network.RootHeadNetModel
import ua.mellevo.data.purse.net.model.PursePartNetModel
import ua.mellevo.data.purse.net.source.PurseNetSource

/**
 * Koin creates one shared instance and exposes it only as PurseNetSource, so callers depend on the
 * interface.
 */
@Single(
    binds = [PurseNetSource::class]
)
internal class PurseNetSourceImpl(

) : BaseNetSource(), PurseNetSource {


    // Loads one page of purse parties; failed responses become NotAuthorizedError or HttpFailure
    override suspend fun fetchPartiesPage(
        url: String
    ): RootHeadNetModel<PursePartNetModel> {
        val response = httpClient.get(urlString = url)

        if (response.status.isSuccess()) {
            // Any 2xx status counts as success, and the body type comes from the declared return
            // type.
            return response.body()
        } else {
            when (response.status) {
                HttpStatusCode.Unauthorized, HttpStatusCode.Forbidden -> {
                    // A null message in the parsed error falls back to the raw body text, so the
                    // thrown error still carries the server's reply.
                    val message = response.body<GeneralHttpError>().message ?: response.bodyAsText()
                    throw NotAuthorizedError(message)
                }
                else -> {
                    // Falls back to the raw body when the error body can't be parsed
                    val message = try {
                        response.body<GeneralHttpError>().message ?: response.bodyAsText()
                    } catch (e: Exception) {
                        response.bodyAsText()
                    }
                    // The request URL, status, message and headers go to transformError, and
                    // whatever it returns is what gets thrown.
                    throw transformError(
                        HttpFailure(
                            response.request.url.toString(),
                            response.status.value,
                            message,
                            response.headers.toMap()
                        )
                    )
                }
            }
        }
    }


}
