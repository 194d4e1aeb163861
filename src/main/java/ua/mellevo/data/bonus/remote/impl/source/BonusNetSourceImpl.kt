/*
 * Fetches the bonus balance over HTTP and returns either a parsed model or a thrown error. Each
 * call to balance builds and executes a single GET request through the HTTP client named "jwt",
 * which is handed to the base source. A 2xx status is deserialized into BonusBalanceNetModel. Any
 * other status is sent through the when branches below, so callers receive the model or an
 * exception.
 */
package ua.mellevo.data.bonus.remote.impl.source

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import io.ktor.util.toMap
import org.koin.core.annotation.Named
import org.koin.core.annotation.Single
import ua.mellevo.common.datasource.remote.impl.source.BaseNetSource
import ua.mellevo.common.network.error.HttpFailure
import ua.mellevo.common.network.error.NotAuthorizedError
import ua.mellevo.data.bonus.remote.model.BonusBalanceNetModel
import ua.mellevo.data.bonus.remote.source.BonusNetSource

/**
 * Registered as a single shared instance, which callers resolve through the BonusNetSource
 * interface.
 */
@Single(binds = [BonusNetSource::class])
class BonusNetSourceImpl(
    @Named("jwt") httpClient: HttpClient
) : BaseNetSource(httpClient), BonusNetSource {

    override suspend fun balance(): BonusBalanceNetModel {
        val response: HttpResponse = HttpStatement(
            HttpRequestBuilder().apply {
                // The path is relative, and no host is set in this request.
                url("bonus/all-balance-buttons")
                method = HttpMethod.Get
            },
            httpClient
        ).execute()
        // isSuccess accepts the whole 200..299 range, so a 204 response, for example, also reaches
        // body().
        return if (response.status.isSuccess())
            response.body()
        else when (response.status) {
            // 401 and 403 both become NotAuthorizedError, carrying the parsed message or, when
            // that message is null or cannot be parsed, the raw body text.
            HttpStatusCode.Unauthorized,
            HttpStatusCode.Forbidden -> throw NotAuthorizedError(
                response.errorMessage()
            )
            else -> throw transformError(
                HttpFailure(
                    url = response.request.url.toString(),
                    code = response.status.value,
                    // Falls back to the raw body when the error payload cannot be parsed
                    message = response.errorMessage(),
                    headers = response.headers.toMap(),
                )
            )
        }
    }
}
