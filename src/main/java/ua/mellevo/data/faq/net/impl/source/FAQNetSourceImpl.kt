/*
 * Fetches the FAQ list through the JWT-qualified HTTP client. fetchFAQ executes one GET request,
 * deserializes a 2xx body into the declared RootHeadNetModel type, and turns any other status into
 * a thrown error.
 */
package ua.mellevo.data.faq.net.impl.source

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
import ua.mellevo.common.datasource.remote.impl.source.BaseNetSource
import ua.mellevo.common.datasource.remote.model.RootHeadNetModel
import ua.mellevo.common.network.error.HttpFailure
import ua.mellevo.common.network.error.NotAuthorizedError
import ua.mellevo.data.faq.net.model.FAQItemNetModel
import ua.mellevo.data.faq.net.source.FAQNetSource

/**
 * Passed to BaseNetSource, whose httpClient property the request below uses.
 */
class FAQNetSourceImpl(
    @Named("jwt") httpClient: HttpClient,
) : BaseNetSource(httpClient = httpClient), FAQNetSource {

    override suspend fun fetchFAQ(): RootHeadNetModel<FAQItemNetModel> {
        val response = HttpStatement(
            HttpRequestBuilder().apply {
                url("faq")
                // Asks for up to 1000 items in a single request; no further pages are fetched.
                parameter("limit", 1000)
                method = HttpMethod.Get
            },
            httpClient,
        ).execute()
        // isSuccess means 200–299; every other status throws, so the body is read only on success.
        if (!response.status.isSuccess()) {
            when (response.status) {
                // 401 and 403 skip transformError and surface directly as NotAuthorizedError.
                HttpStatusCode.Unauthorized, HttpStatusCode.Forbidden -> {
                    val message = response.errorMessage()
                    throw NotAuthorizedError(message)
                }
                else -> {
                    // Prefer the server's error message, fall back to the raw body
                    val message = response.errorMessage()
                    // Whatever transformError returns is thrown, carrying request URL, numeric
                    // status, message and headers.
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
        return response.body()
    }
}
