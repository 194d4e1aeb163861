package ua.mellevo.network.impl.client

import io.ktor.client.engine.cio.CIOEngineConfig

/**
 * TLS setup of the CIO engine for this platform. Android keeps CIO's default: the platform's trust
 * store (which also honours javax.net.ssl.trustStore).
 */
internal fun CIOEngineConfig.platformConfigTLS() = Unit
