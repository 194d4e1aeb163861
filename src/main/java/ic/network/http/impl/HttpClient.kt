/*
 * Contract for a blocking HTTP transport: it sends one request with connect and read timeouts in
 * milliseconds, can skip certificate checks, and returns the response or throws.
 */
package ic.network.http.impl

import ic.base.annotations.Blocking
import ic.base.throwables.IoException
import ic.network.http.HttpException
import ic.network.http.request.HttpRequest
import ic.network.http.response.HttpResponse

interface HttpClient {

    @Blocking
    @Throws(IoException::class, HttpException::class, InterruptedException::class)
    fun sendHttpRequest(request: HttpRequest, connectTimeoutMs: Int, readTimeoutMs: Int, toIgnoreTrustCertificate: Boolean): HttpResponse
}
