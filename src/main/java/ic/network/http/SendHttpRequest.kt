/*
 * Declares blocking HTTP send operations as overloads that each return an HttpResponse. One
 * overload takes a prepared HttpRequest. The others take a method, a URL as a Url or a String,
 * optional authorization, headers, content or accept types, and a raw byte body or a JSON body.
 * Timeouts are given in milliseconds, and a flag allows certificate trust checks to be skipped.
 * The declared failures are I/O errors, HTTP errors and interruption, and some overloads also
 * declare timeouts.
 */
package ic.network.http

import ic.base.annotations.Blocking
import ic.base.throwables.IoException
import ic.base.throwables.TimeoutException
import ic.network.http.auth.HttpAuthorization
import ic.network.http.request.HttpRequest
import ic.network.http.response.HttpResponse
import ic.stream.sequence.ByteSequence
import ic.stream.sequence.empty.EmptyByteSequence
import ic.struct.map.finite.FiniteMap
import ic.struct.map.finite.empty.EmptyFiniteMap
import ic.util.code.json.JsonObject
import ic.util.mimetype.MimeType
import ic.util.url.Url

interface SendHttpRequest {


  /**
   * Sends a fully built request, with defaults of 16384 ms for both connecting and reading.
   */
  @Blocking
  @Throws(IoException::class, HttpException::class, InterruptedException::class)
  fun sendHttpRequest (
    request: HttpRequest,
    connectTimeoutMs: Int = 16384,
    readTimeoutMs: Int = 16384,
    toIgnoreTrustCertificate: Boolean = false
  ): HttpResponse


  /**
   * Authorization is required here, and the default timeouts are 16000 ms rather than 16384; this
   * overload also declares TimeoutException.
   */
  @Throws(IoException::class, HttpException::class, TimeoutException::class, InterruptedException::class)
  fun sendHttpRequest (
    method: String = "GET",
    url: Url,
    authorization: HttpAuthorization,
    headers: FiniteMap<String, String> = EmptyFiniteMap(),
    body: ByteSequence = EmptyByteSequence,
    connectTimeoutMs: Int = 16000,
    readTimeoutMs: Int = 16000,
    toIgnoreTrustCertificate: Boolean = false
  ): HttpResponse


  /**
   * The content type is passed apart from the headers and may be left null.
   */
  @Throws(IoException::class, HttpException::class, InterruptedException::class)
  fun sendHttpRequest (
    method: String = "GET",
    url: Url,
    headers: FiniteMap<String, String> = EmptyFiniteMap(),
    contentType: MimeType? = null,
    body: ByteSequence = EmptyByteSequence,
    connectTimeoutMs: Int = 16384,
    readTimeoutMs: Int = 16384,
    toIgnoreTrustCertificate: Boolean = false
  ): HttpResponse


  /**
   * Works like the Url overload with authorization, but takes the address as a plain String.
   */
  @Throws(IoException::class, HttpException::class, TimeoutException::class, InterruptedException::class)
  fun sendHttpRequest (
    method: String = "GET",
    url: String,
    authorization: HttpAuthorization,
    headers: FiniteMap<String, String> = EmptyFiniteMap(),
    body: ByteSequence = EmptyByteSequence,
    connectTimeoutMs: Int = 16000,
    readTimeoutMs: Int = 16000,
    toIgnoreTrustCertificate: Boolean = false
  ): HttpResponse


  /**
   * bodyJson has no default, so callers must pass it, possibly as null, while authorization and
   * accept are optional.
   */
  @Throws(IoException::class, HttpException::class, InterruptedException::class)
  fun sendHttpRequest (
    method: String = "GET",
    urlString: String,
    authorization: HttpAuthorization? = null,
    accept: MimeType? = null,
    headers: FiniteMap<String, String> = EmptyFiniteMap(),
    bodyJson: JsonObject?,
    connectTimeoutMs: Int = 16000,
    readTimeoutMs: Int = 16000,
    toIgnoreTrustCertificate: Boolean = false
  ): HttpResponse


  /**
   * Takes a base URL plus urlParams, and neither urlParams nor bodyJson has a default.
   */
  @Throws(IoException::class, HttpException::class, InterruptedException::class)
  fun sendHttpRequest (
    method: String = "GET",
    baseUrl: String,
    urlParams: FiniteMap<String, String>,
    authorization: HttpAuthorization? = null,
    accept: MimeType? = null,
    headers: FiniteMap<String, String> = EmptyFiniteMap(),
    bodyJson: JsonObject?,
    connectTimeoutMs: Int = 16384,
    readTimeoutMs: Int = 16384,
    toIgnoreTrustCertificate: Boolean = false
  ): HttpResponse


  /**
   * Raw-byte version of the base-URL form. Here headers come before authorization, so positional
   * calls differ from the JSON overload.
   */
  @Throws(IoException::class, HttpException::class, InterruptedException::class)
  fun sendHttpRequest(
    method: String = "GET",
    baseUrl: String,
    urlParams: FiniteMap<String, String>,
    headers: FiniteMap<String, String> = EmptyFiniteMap(),
    authorization: HttpAuthorization? = null,
    contentType: MimeType? = null,
    body: ByteSequence = EmptyByteSequence,
    connectTimeoutMs: Int = 16384,
    readTimeoutMs: Int = 16384,
    toIgnoreTrustCertificate: Boolean = false
  ): HttpResponse


  /**
   * urlString comes first so it can be passed positionally, and because most overloads default the
   * method, named arguments are usually needed to choose among them.
   */
  @Throws(IoException::class, HttpException::class, InterruptedException::class)
  fun sendHttpRequest (
    urlString: String,
    method: String = "GET",
    contentType: MimeType? = null,
    accept: MimeType? = null,
    headers: FiniteMap<String, String> = EmptyFiniteMap(),
    body: ByteSequence = EmptyByteSequence,
    connectTimeoutMs: Int = 16384,
    readTimeoutMs: Int = 16384,
    toIgnoreTrustCertificate: Boolean = false
  ): HttpResponse


}
