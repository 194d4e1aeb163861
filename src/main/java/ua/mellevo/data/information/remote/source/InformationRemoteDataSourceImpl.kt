/*
 * Fetches the information payload with a single GET request on the HttpClient registered as
 * "general", and maps failures to exceptions before anything is returned. Unauthorized and
 * Forbidden statuses become NotAuthorizedError. Every other non-success status is wrapped in
 * HttpFailure with the URL, status code, message and headers, then passed through transformError.
 * Only successful responses reach deserialization, so a caller gets either a model or an
 * exception.
 */
package ua.mellevo.data.information.remote.source

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.url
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
import ua.mellevo.data.information.remote.model.InformationNetModel
import ua.mellevo.data.information.remote.model.InformationSerialModel

/**
 * Koin keeps one instance and exposes it under the InformationRemoteDataSource interface, so any
 * injection of that interface receives this class.
 */
@Single(binds = [InformationRemoteDataSource::class])
class InformationRemoteDataSourceImpl(
    @Named("general") httpClient: HttpClient,
) : BaseNetSource(httpClient), InformationRemoteDataSource {

    override suspend fun fetchInfo(): InformationNetModel {
        val response = httpClient.prepareRequest {
            url("info")
            method = HttpMethod.Get
        }.execute()

        if (!response.status.isSuccess()) {
            when (response.status) {
                HttpStatusCode.Unauthorized,
                HttpStatusCode.Forbidden -> {
                    val message = response.errorMessage()
                    throw NotAuthorizedError(message)
                }

                else -> {
                    // Fall back to the raw body when the error payload is missing or unparsable
                    val message = response.errorMessage()
                    throw transformError(
                        HttpFailure(
                            response.request.url.toString(),
                            response.status.value,
                            message,
                            response.headers.toMap(),
                        )
                    )
                }
            }
        }

        // The body is deserialized as InformationSerialModel and returned as InformationNetModel,
        // which the declared return type requires it to be a subtype of.
        return response.body<InformationSerialModel>()
    }
}
