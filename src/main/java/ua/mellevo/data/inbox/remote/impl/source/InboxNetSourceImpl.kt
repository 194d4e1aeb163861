/*
 * Fetches the inbox count with a GET through the client bound under the "jwt" name. A 2xx response
 * is decoded into InboxCountNetModel. 401 and 403 become NotAuthorizedError, and any other failure
 * is passed through the inherited transformError.
 */
package ua.mellevo.data.inbox.remote.impl.source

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
import ua.mellevo.data.inbox.remote.model.InboxCountNetModel
import ua.mellevo.data.inbox.remote.source.InboxNetSource

/**
 * A single instance is registered and bound to InboxNetSource, so callers get it through that
 * interface.
 */
@Single(binds = [InboxNetSource::class])
internal class InboxNetSourceImpl(
    @Named("jwt")
    httpClient: HttpClient
) : BaseNetSource(httpClient), InboxNetSource {

    override suspend fun count(): InboxCountNetModel {
        val response = HttpStatement(
            HttpRequestBuilder().apply {
                url("inbox/count")
                method = HttpMethod.Get
            },
            httpClient
        ).execute()
        // Any status outside 2xx lands here. For example, a 404 skips the auth branch and becomes
        // an HttpFailure.
        if (!response.status.isSuccess()) {
            val status = response.status
            // 401 and 403 throw directly and bypass transformError.
            if (status == HttpStatusCode.Unauthorized || status == HttpStatusCode.Forbidden) {
                val message = response.errorMessage()
                throw NotAuthorizedError(message)
            }
            // Fall back to the raw body when the error payload can't be parsed or has no message
            val message = response.errorMessage()
            // Whatever transformError returns is thrown. It carries the request URL, numeric
            // status, message and headers.
            throw transformError(
                HttpFailure(
                    response.request.url.toString(),
                    response.status.value,
                    message,
                    response.headers.toMap()
                )
            )
        }
        // This is reached only on a 2xx status.
        return response.body()
    }

}
