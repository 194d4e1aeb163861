/*
 * Read-only connection settings: HTTP and socket base URLs, port and request language.
 */
package ua.mellevo.network.impl.configuration

interface ApiConfiguration {
    val baseUrl: String
    val baseSocketUrl: String
    val port: Int
    val language: String
}
