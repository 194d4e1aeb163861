/*
 * Builds a socket factory from an "SSL" context set up with null key and trust managers, so the
 * default JSSE managers apply, and a fresh SecureRandom.
 */
package ic.network.ssl

import java.security.SecureRandom

import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory

val TrustAllSslSocketFactory: SSLSocketFactory = SSLContext.getInstance("SSL").apply {
    init(null, null, SecureRandom())
}.socketFactory
