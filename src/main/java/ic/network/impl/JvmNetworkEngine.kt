/*
 * Base class for JVM engines: every subclass shares the JvmHttpClient object as its HTTP client.
 */
package ic.network.impl

import ic.network.http.impl.JvmHttpClient

abstract class JvmNetworkEngine : NetworkEngine {

    override fun getHttpClient(): JvmHttpClient = JvmHttpClient
}
