/*
 * Reads station and service data from the remote API over Ktor. Each method builds a GET request,
 * runs it on the HttpClient held by BaseNetSource and checks the status before decoding the body.
 * A 401 or 403 becomes NotAuthorizedError. Any other failure is wrapped in HttpFailure and passed
 * to transformError, so callers only ever get a decoded model or an exception.
 */
package ua.mellevo.data.stations.remote.impl.source

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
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
import ua.mellevo.data.stations.remote.model.ServiceNetModel
import ua.mellevo.data.stations.remote.model.StationNetModel
import ua.mellevo.data.stations.remote.source.StationsNetSource

/**
 * Koin creates a single instance and exposes it through StationsNetSource, with the HttpClient
 * qualified as "general" injected.
 */
@Single(binds = [StationsNetSource::class])
class StationsNetSourceImpl(
    @Named("general") httpClient: HttpClient,
) : BaseNetSource(httpClient),
    StationsNetSource {

    /**
     * Returns one paged wrapper, with limit sent unchanged; for example limit 20 with service [3,
     * 7] sends limit=20&service=3,7.
     */
    override suspend fun stations(limit: Int, service: LongArray): RootHeadNetModel<StationNetModel> {
        val response = HttpStatement(
            HttpRequestBuilder().apply {
                url("stations")
                // The type filter is always "normal". Service ids go out comma-joined, e.g. "3,7";
                // with none the parameter is left out.
                parameter("type", "normal")
                parameter("limit", limit)
                parameter("service", service.takeIf { it.isNotEmpty() }?.joinToString(","))
                method = HttpMethod.Get
            },
            httpClient,
        ).execute()
        // Only 2xx statuses pass this check, so body() is never reached with an error payload.
        if (!response.status.isSuccess()) {
            val status = response.status
            // 401/403 map to NotAuthorizedError, everything else goes through transformError
            if (status == HttpStatusCode.Unauthorized || status == HttpStatusCode.Forbidden) {
                // The error text is read from the response before the exception is built, because
                // the exception carries only that message.
                val message = response.errorMessage()
                throw NotAuthorizedError(message)
            }
            val message = response.errorMessage()
            // The caller receives whatever transformError returns for this HttpFailure, e.g. a 500
            // from stations arrives with its full URL, the value 500, the message and all response
            // headers.
            throw transformError(
                HttpFailure(
                    response.request.url.toString(),
                    response.status.value,
                    message,
                    response.headers.toMap(),
                ),
            )
        }
        // Decoding targets the declared return type, so a 2xx body with the wrong shape fails here
        // instead of at the status check.
        return response.body()
    }

    /**
     * Coordinates are sent as the raw Double values in lat and lng. The result is a plain list
     * rather than a paged wrapper, so it may hold several stations or none.
     */
    override suspend fun nearestStation(latitude: Double, longitude: Double): List<StationNetModel> {
        val response = HttpStatement(
            HttpRequestBuilder().apply {
                url("stations/nearest_station")
                parameter("lat", latitude)
                parameter("lng", longitude)
                method = HttpMethod.Get
            },
            httpClient,
        ).execute()
        // Status handling matches stations: 401 and 403 map to NotAuthorizedError, and every other
        // non-2xx status goes through transformError.
        if (!response.status.isSuccess()) {
            val status = response.status
            if (status == HttpStatusCode.Unauthorized || status == HttpStatusCode.Forbidden) {
                val message = response.errorMessage()
                throw NotAuthorizedError(message)
            }
            val message = response.errorMessage()
            throw transformError(
                HttpFailure(
                    response.request.url.toString(),
                    response.status.value,
                    message,
                    response.headers.toMap(),
                ),
            )
        }
        return response.body()
    }

    /**
     * Uses the same request, check and decode sequence as stations, with limit as the only query
     * parameter.
     */
    override suspend fun services(limit: Int): RootHeadNetModel<ServiceNetModel> {
        val response = HttpStatement(
            HttpRequestBuilder().apply {
                url("stations/service")
                parameter("limit", limit)
                method = HttpMethod.Get
            },
            httpClient,
        ).execute()
        if (!response.status.isSuccess()) {
            val status = response.status
            if (status == HttpStatusCode.Unauthorized || status == HttpStatusCode.Forbidden) {
                val message = response.errorMessage()
                throw NotAuthorizedError(message)
            }
            val message = response.errorMessage()
            throw transformError(
                HttpFailure(
                    response.request.url.toString(),
                    response.status.value,
                    message,
                    response.headers.toMap(),
                ),
            )
        }
        return response.body()
    }
}
