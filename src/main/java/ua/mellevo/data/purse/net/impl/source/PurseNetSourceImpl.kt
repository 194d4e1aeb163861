package ua.mellevo.data.purse.net.impl.source

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import io.ktor.util.toMap
import kotlinx.serialization.json.Json
import org.koin.core.annotation.Named
import org.koin.core.annotation.Single
import ua.mellevo.common.datasource.remote.impl.error.GeneralHttpError
import ua.mellevo.common.datasource.remote.impl.source.BaseNetSource
import ua.mellevo.common.network.error.HttpFailure
import ua.mellevo.common.network.error.NotAuthorizedError
import ua.mellevo.data.purse.net.model.PursesNetModel
import ua.mellevo.data.purse.net.source.PurseNetSource

/**
 * Registered as one shared instance under the PurseNetSource type.
 */
@Single(binds = [PurseNetSource::class])
class PurseNetSourceImpl(
    @Named("jwt") httpClient: HttpClient,
    @Named("socket") private val socketClient: HttpClient,
    private val proxy: PurseNetSourceProxy
) : BaseNetSource(httpClient), PurseNetSource {
    private val json = Json { ignoreUnknownKeys = true }
    override suspend fun fetchPursesBalances(): PursesNetModel {
        val url = "purses/balances"
        val response = httpClient.request {
            url(url)
            method = HttpMethod.Get
        }
        // Any 2xx status is decoded as PursesNetModel. Every other status throws, so this method
        // never returns for an error response.
        return when {
            response.status.isSuccess() -> {
                response.body<PursesNetModel>()
            }
            // 401 and 403 both end as NotAuthorizedError. The server's message is preferred, and
            // the raw body text is used when the message is null.
            response.status == HttpStatusCode.Unauthorized || response.status == HttpStatusCode.Forbidden -> {
                val message = response.body<GeneralHttpError>().message
                throw NotAuthorizedError(message ?: response.bodyAsText())
            }
            else -> {
                // Falls back to the raw body when the error payload can't be parsed or has no message
                val callResult = try {
                    val responseBody = response.body<GeneralHttpError>()
                    responseBody.message ?: response.bodyAsText()
                } catch (e: Exception) {
                    response.bodyAsText()
                }
                // The failure carries the request URL, numeric status, resolved message and all
                // response headers. The exception thrown is whatever transformError builds from
                // it.
                throw transformError(
                    HttpFailure(
                        response.request.url.toString(),
                        response.status.value,
                        callResult,
                        response.headers.toMap()
                    )
                )
            }
        }
    }

}
