/*
 * Builds Ktor CIO clients for the app's API. get returns a REST client with timeouts, lenient
 * JSON, logging with a masked Authorization header, retries on transient failures, a default base
 * URL and headers, and an HttpSend interceptor that follows one permanent redirect. getSocket
 * returns a separate WebSocket client with keep-alive pings, aimed at the socket base URL. Each
 * call constructs a fresh client, so the caller owns its lifetime.
 */
package ua.mellevo.network.impl.client

import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.plugin
import io.ktor.client.plugins.websocket.WebSockets
import io.ktor.client.request.header
import io.ktor.client.request.url
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.parameters
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import java.io.IOException
import kotlin.time.Duration.Companion.seconds
import org.koin.core.annotation.Single
import ua.mellevo.common.log.logInfo
import ua.mellevo.network.impl.client.proxy.JwtTokenProxy
import ua.mellevo.network.impl.configuration.ApiConfiguration
import ua.mellevo.network.impl.default_.DefaultHeaders

@Single
class HttpClientProvider(
    private val apiConfiguration: ApiConfiguration,
    private val defaultHttpHeaders: DefaultHeaders,
    private val jwtTokenProxy: JwtTokenProxy
) {

    companion object {
        /**
         * 16384 ms is about 16.4 s, used for both the request timeout and the connect timeout.
         */
        private const val DEFAULT_TIMEOUT_MILLIS = 16384L
    }

    fun get(): HttpClient {
        return HttpClient(CIO) {
            engine {
                platformConfigTLS()
            }

            install(HttpTimeout) {
                requestTimeoutMillis = DEFAULT_TIMEOUT_MILLIS
                connectTimeoutMillis = DEFAULT_TIMEOUT_MILLIS
            }

            install(ContentNegotiation) {
                json(
                    Json {
                        // Extra fields in server JSON are ignored instead of failing decoding.
                        this.ignoreUnknownKeys = true
                        // Null properties are left out when encoding, and missing nullable fields
                        // decode as null.
                        this.explicitNulls = false
                    }
                )
            }

            install(Logging) {
                this.level = LogLevel.ALL
                // Authorization values are masked in the log output, while all other headers and
                // bodies are logged in full.
                sanitizeHeader { header -> header == HttpHeaders.Authorization }
                this.logger = object : Logger {
                    override fun log(message: String) {
                        logInfo(tag = "HttpClient") { message }
                    }
                }
            }

            install(HttpRequestRetry) {
                // Three retries allow at most four attempts per request.
                maxRetries = 3
                // Every IOException is retried; an IllegalStateException is retried only when its
                // message contains "Content-Length mismatch", and any other exception fails at
                // once.
                retryOnExceptionIf { _, cause ->
                    when (cause) {
                        is IOException -> true
                        is IllegalStateException ->
                            cause.message?.contains("Content-Length mismatch") == true
                        else -> false
                    }
                }
                retryIf { _, response ->
                    when (response.status) {
                        // Only 408 and 500 are retried, so for example 502 or 503 comes back to
                        // the caller unretried.
                        HttpStatusCode.RequestTimeout,
                        HttpStatusCode.InternalServerError,
                            -> true
                        else -> false
                    }
                }
            }

            defaultRequest {
                url(apiConfiguration.baseUrl)
                // DefaultHeaders is invoked as a function, and each returned key/value pair is
                // added as a request header.
                defaultHttpHeaders().forEach { (key, value) -> header(key, value) }
            }
        }.apply {
            // Only 301 and 308 are followed; temporary redirects such as 302 or 307 reach the
            // caller as-is.
            val redirectStatuses = setOf(
                HttpStatusCode.MovedPermanently.value, // 301
                HttpStatusCode.PermanentRedirect.value, // 308
            )
            // Follows a single permanent redirect by re-sending the request to the new location
            plugin(HttpSend).intercept { request ->
                val originalCall = execute(request)
                val call = originalCall
                val response = call.response
                val responseStatusValue = response.status.value
                val location = response.headers[HttpHeaders.Location]
                val isRedirect = responseStatusValue in redirectStatuses
                // A response without a Location header is returned even if its status is a
                // redirect.
                if (!isRedirect || location == null) {
                    return@intercept originalCall
                }
                // The same request builder is reused with only the URL changed, and the second
                // response is returned unchecked, so a further redirect is not followed.
                request.url(location)
                logInfo { "redirect to $location" }
                return@intercept execute(request)
            }
        }
    }

    /**
     * This client installs no timeout, retry or redirect handling, and its logging does not mask
     * headers.
     */
    fun getSocket(): HttpClient {
        return HttpClient(CIO) {
            engine {
                platformConfigTLS()
            }

            install(WebSockets) {
                // Two seconds gives a ping every 2000 ms.
                pingIntervalMillis = 2.seconds.inWholeMilliseconds
            }

            install(ContentNegotiation) {
                json(
                    Json {
                        this.ignoreUnknownKeys = true
                    }
                )
            }

            install(Logging) {
                this.level = LogLevel.ALL
                this.logger = object : Logger {
                    override fun log(message: String) {
                        logInfo(tag = "HttpClient") { message }
                    }
                }
            }

            defaultRequest {
                url(apiConfiguration.baseSocketUrl)
                parameters {
                    // Building a request fails with IllegalArgumentException if jwtTokenProxy
                    // returns null.
                    append("token", "Token ${requireNotNull(jwtTokenProxy())}")
                }
                defaultHttpHeaders().forEach { (key, value) -> header(key, value) }
            }
        }
    }
}
