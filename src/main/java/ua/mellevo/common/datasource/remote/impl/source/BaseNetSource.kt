/*
 * Turns Ktor responses into typed results or thrown errors for subclasses that issue HTTP calls. A
 * success status returns the body, as raw text when the result type is String. A 401 or 403 throws
 * NotAuthorizedError carrying the text from errorMessage. Any other status throws HttpFailure.
 * performRequest passes the shared httpClient to its lambda and routes that failure through an
 * error transformer, which defaults to the overridable transformError.
 */
package ua.mellevo.common.datasource.remote.impl.source

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import io.ktor.util.toMap
import ua.mellevo.common.datasource.remote.NetSource
import ua.mellevo.common.datasource.remote.impl.error.GeneralHttpError
import ua.mellevo.common.network.error.HttpFailure
import ua.mellevo.common.network.error.NotAuthorizedError

open class BaseNetSource(
    protected val httpClient: HttpClient,
) : NetSource {

    /**
     * Here the lambda supplies its own client, no transformer applies, and HttpFailure gets the
     * raw body text instead of the parsed message.
     */
    @Suppress(names = ["MagicNumber"])
    protected suspend inline fun <reified T> runRequest(
        request: () -> HttpResponse,
    ): T {
        val response = request()
        when {
            // isSuccess accepts every status from 200 to 299, so a 204 still reaches body
            // conversion.
            response.status.isSuccess() -> return when (T::class) {
                // String results are read as raw text instead of being deserialized
                String::class -> response.bodyAsText() as T
                else -> response.body()
            }

            // 401 and 403 are treated alike; neither reaches the HttpFailure branch.
            response.status == HttpStatusCode.Unauthorized || response.status == HttpStatusCode.Forbidden -> {
                throw NotAuthorizedError(response.errorMessage())
            }

            else -> {
                val url = response.request.url.toString()
                val status = response.status.value
                val data = response.bodyAsText()
                val headers = response.headers.toMap()
                throw HttpFailure(url, status, data, headers)
            }
        }
    }

    @Suppress(names = ["MagicNumber", "TooGenericExceptionCaught"])
    protected suspend inline fun <reified T> performRequest(
        errorTransformer: (Throwable) -> Throwable = ::transformError,
        request: (client: HttpClient) -> HttpResponse,
    ): T {
        val response = request(httpClient)
        when {
            response.status.isSuccess() -> return when (T::class) {
                // String results are read as raw text instead of being deserialized
                String::class -> response.bodyAsText() as T
                else -> response.body()
            }

            // NotAuthorizedError is thrown directly and never passes through errorTransformer.
            response.status == HttpStatusCode.Unauthorized || response.status == HttpStatusCode.Forbidden -> {
                val message: String = response.errorMessage()
                throw NotAuthorizedError(message)
            }

            else -> {

                val message: String = response.errorMessage()

                val failure = HttpFailure(
                    url = response.request.url.toString(),
                    code = response.status.value,
                    message = message,
                    headers = response.headers.toMap()
                )

                // Whatever the transformer returns is thrown, so it may replace HttpFailure with
                // another type.
                throw errorTransformer(failure)
            }
        }
    }

    /**
     * The server's message from a GeneralHttpError body, or the raw body text when the body has no
     * message or does not parse as one.
     */
    @Suppress(names = ["TooGenericExceptionCaught"])
    protected suspend fun HttpResponse.errorMessage(): String = try {
        // A parsed body whose message is null falls back to the whole body text.
        body<GeneralHttpError>().message ?: bodyAsText()
    } catch (exception: Exception) {
        bodyAsText()
    }

    /**
     * Returns its input unchanged, so by default performRequest throws the HttpFailure itself.
     */
    protected open fun transformError(exception: Throwable): Throwable = exception
}
