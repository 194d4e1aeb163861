/*
 * Loads the wallet's cards over HTTP and turns failed responses into exceptions. fetchCards builds
 * a GET request and executes it with the injected client. A 401 or 403 status throws
 * NotAuthorizedError. Any other non-success status is wrapped in an HttpFailure and passed through
 * transformError, and the result is thrown. Otherwise the body is deserialized into a
 * RootHeadNetModel of cards.
 */
package ua.mellevo.data.wallet.net.impl.source

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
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
import ua.mellevo.common.pagination.network.RootHeadNetModel
import ua.mellevo.data.wallet.net.model.WalletCardNetModel
import ua.mellevo.data.wallet.net.source.WalletNetSource

/**
 * Registered in Koin as a single instance bound to WalletNetSource, built with the HttpClient
 * qualified as "general".
 */
@Single(binds = [WalletNetSource::class])
class WalletNetSourceImpl(
    @Named("general") httpClient: HttpClient,
) : BaseNetSource(httpClient),
    WalletNetSource {
    override suspend fun fetchCards(): RootHeadNetModel<WalletCardNetModel> {
        val builder = HttpRequestBuilder().apply {
            url("ps/wallet/cards")
            method = HttpMethod.Get
        }
        // The status is checked before the body is read, so a failed call never reaches
        // deserialization.
        val response = HttpStatement(builder, httpClient).execute()
        if (!response.status.isSuccess()) {
            val status = response.status
            if (status == HttpStatusCode.Unauthorized || status == HttpStatusCode.Forbidden) {
                // Authorization failures are reported separately from other HTTP errors
                throw NotAuthorizedError(
                    response.errorMessage(),
                )
            }
            // Prefer the server's error message, falling back to the raw body
            val message = response.errorMessage()
            // The failure carries the request URL, the numeric status (such as 404 or 500), the
            // message and the response headers. transformError decides which exception is actually
            // thrown.
            throw transformError(
                HttpFailure(
                    response.request.url.toString(),
                    response.status.value,
                    message,
                    response.headers.toMap(),
                ),
            )
        }
        // This is reached only for 2xx statuses.
        return response.body<RootHeadNetModel<WalletCardNetModel>>()
    }
}
