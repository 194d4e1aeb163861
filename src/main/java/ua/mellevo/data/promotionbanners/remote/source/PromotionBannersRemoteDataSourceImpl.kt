/*
 * Fetches promotions and banners over HTTP and returns their deserialized bodies. Promotions use
 * the client handed to BaseNetSource, while banners use the separate jwt client. Both calls go
 * through safeGet, which sends a GET to a relative path and throws on any non-success status, so
 * body() only ever reads successful responses.
 */
package ua.mellevo.data.promotionbanners.remote.source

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
import ua.mellevo.common.pagination.network.RootHeadNetModel
import ua.mellevo.data.promotionbanners.remote.model.BannerNetModel
import ua.mellevo.data.promotionbanners.remote.model.PromotionBannersDataNetModel

@Single(binds = [PromotionBannersRemoteDataSource::class])
class PromotionBannersRemoteDataSourceImpl(
    @Named("general") httpClient: HttpClient,
    // Client used for the banners endpoint
    @Named("jwt") jwtHttpClient: HttpClient
) : BaseNetSource(httpClient), PromotionBannersRemoteDataSource {

    /**
     * Only the general client is passed to BaseNetSource, so the jwt client is kept here for
     * fetchBanners.
     */
    private val jwtHttpClient = jwtHttpClient

    override suspend fun fetchPromotions(): PromotionBannersDataNetModel {
        // Any error thrown by safeGet skips body(), so a non-2xx response is never deserialized.
        return httpClient.safeGet("promos").body()
    }

    override suspend fun fetchBanners(): RootHeadNetModel<BannerNetModel> {
        return jwtHttpClient.safeGet("banners").body()
    }

    // Executes a GET request; 401/403 become NotAuthorizedError, other failures an HttpFailure passed through transformError
    private suspend fun HttpClient.safeGet(path: String): HttpResponse {
        val builder = HttpRequestBuilder()
        builder.url(path)
        builder.method = HttpMethod.Get
        // This sends the request, and the status check below decides whether the response is
        // returned or an error is thrown.
        val response = HttpStatement(builder, this).execute()
        if (!response.status.isSuccess()) {
            val status = response.status
            // Both 401 and 403 end here and never reach transformError.
            if (status == HttpStatusCode.Unauthorized || status == HttpStatusCode.Forbidden) {
                // A null message in the parsed error, or an unreadable body, falls back to the raw body text.
                val message = response.errorMessage()
                throw NotAuthorizedError(message)
            }
            val message = response.errorMessage()
            // Any other failing status, such as 500, becomes an HttpFailure carrying the request
            // URL, the numeric code, the message and the headers. transformError maps it before it
            // is thrown.
            throw transformError(
                HttpFailure(
                    response.request.url.toString(),
                    response.status.value,
                    message,
                    response.headers.toMap()
                )
            )
        }
        return response
    }
}
