/*
 * Provides the network layer's ApiConfiguration as a Koin singleton. A "mellevo.server" system
 * property can redirect the socket URL and port; otherwise fixed fallbacks apply.
 */
package ua.mellevo.app.configuration.api

import com.lanvovel.mellevo.io.impl.socarapi.mellevoApiBaseUrl
import org.koin.core.annotation.Single
import ua.mellevo.network.impl.configuration.ApiConfiguration
import java.util.Locale

@Single(binds = [ApiConfiguration::class])
class ApiConfigurationImpl : ApiConfiguration {

    override val baseUrl: String = mellevoApiBaseUrl

    override val baseSocketUrl: String =
        System.getProperty("mellevo.server")?.replaceFirst("http", "ws")?.plus("/ws/") ?: "wss://api.fuelstation.example:9043/ws/"

    /**
     * URI.port returns -1 when the property has no explicit port.
     */
    override val port: Int
        get() = System.getProperty("mellevo.server")?.let { java.net.URI(it).port } ?: 9043

    override val language: String = Locale.getDefault().language
}
