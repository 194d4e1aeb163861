/*
 * Wires the networking layer into Koin. A manual module includes the platform module, then
 * registers the header builder, a client provider and three qualified HttpClient singletons. The
 * general and socket clients come from the provider. The jwt client is built from the general one
 * and gets a default Authorization header.
 */
package ua.mellevo.network.impl.di

import io.ktor.client.HttpClient
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.header
import io.ktor.http.HttpHeaders
import org.koin.core.annotation.Named
import org.koin.core.component.KoinComponent
import org.koin.core.module.Module
import org.koin.dsl.module
import ua.mellevo.common.di.qualifier.NetQualifiers
import ua.mellevo.network.impl.client.HttpClientProvider
import ua.mellevo.network.impl.client.proxy.JwtTokenProxy
import ua.mellevo.network.impl.default_.DefaultHeaders

class NetworkModule : KoinComponent {

    val manualModule: Module = module {
        includes(platformModule())
        single { DefaultHeaders(get(), get()) }
        single { HttpClientProvider(get(), get(), get()) }
        // Created on first lookup and then shared; the jwt binding below resolves this client.
        single(NetQualifiers.general) { get<HttpClientProvider>().get() }
        single(NetQualifiers.socket) { get<HttpClientProvider>().getSocket() }
        single(NetQualifiers.jwt) {
            provideJwtHttpClient(get(NetQualifiers.general), get())
        }
    }

    internal fun httpClient(
        httpClientProvider: HttpClientProvider
    ): HttpClient =
        httpClientProvider.get()

    internal fun provideJwtHttpClient(
        @Named("general") generalClient: HttpClient,
        jwtTokenProxy: JwtTokenProxy
    ): HttpClient {
        // config copies the general client's setup into a new client, so the general client never
        // gets the token header.
        return generalClient.config {
            defaultRequest {
                // Adds the token only when the request has no Authorization header yet
                if (headers.contains(HttpHeaders.Authorization).not()) {
                    // The token is read for each request, and a null token makes requireNotNull
                    // throw IllegalArgumentException.
                    header(HttpHeaders.Authorization, "Token ${requireNotNull(jwtTokenProxy())}")
                }
            }
        }
    }
}
