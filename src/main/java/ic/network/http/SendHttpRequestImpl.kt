/*
 * Sends HTTP requests through the injected HttpClient. Many overloads each turn their arguments
 * into an HttpRequest and funnel into the one sendHttpRequest that takes a request. Those
 * overloads build headers by adding Content-Type, Accept or Authorization entries only for
 * non-null arguments. They also parse or compose URLs and turn parse failures into unchecked
 * exceptions. The core method logs successes and both IoException and HttpException failures. It
 * follows a permanent redirect by calling itself with the resolved Location when that stays on the
 * same origin.
 */
package ic.network.http

import ic.base.annotations.Blocking
import ic.base.strings.ext.toByteSequence
import ic.base.throwables.IoException
import ic.base.throwables.TimeoutException
import ic.base.throwables.UnableToParseException
import ic.network.http.auth.HttpAuthorization
import ic.network.http.impl.HttpClient
import ic.network.http.request.HttpRequest
import ic.network.http.response.HttpResponse
import ic.stream.sequence.ByteSequence
import ic.stream.sequence.empty.EmptyByteSequence
import ic.struct.map.finite.FiniteMap
import ic.struct.map.finite.ext.plus
import ic.util.code.json.JsonObject
import ic.util.mimetype.MimeType
import ic.util.text.charset.Charset
import ic.util.url.Url
import java.net.URI

import ua.mellevo.common.log.logDebug
import ua.mellevo.common.log.logError

/**
 * Every overload ends in the HttpRequest-taking method, so its logging and redirect handling apply
 * to all of them.
 */
class SendHttpRequestImpl(

	private val httpClient: HttpClient

) : SendHttpRequest {


    @Blocking
    @Throws(
    	IoException::class,
		  HttpException::class,
		  InterruptedException::class
    )
    /**
     * Runs the request on httpClient, and the result passes through the trailing also block for
     * success logging. A followed redirect returns from inside the catch block, so the nested call
     * logs that response instead.
     */
    override fun sendHttpRequest(
        request: HttpRequest,
        connectTimeoutMs: Int,
        readTimeoutMs: Int,
        toIgnoreTrustCertificate: Boolean
    ): HttpResponse {
        return try {
	          httpClient.sendHttpRequest(
		            request = request,
		            connectTimeoutMs = connectTimeoutMs,
		            readTimeoutMs = readTimeoutMs,
		            toIgnoreTrustCertificate = toIgnoreTrustCertificate
	          )
        } catch (e: IoException) {
			      // Logs the failed request, then rethrows IoException so callers still see a
			      // connection failure.
			      logError { "ConnectionFailure\nrequest: " + request + "\n" }
        	  throw IoException
        }
        catch (e: HttpException) {
        	  // Follow a permanent redirect to the location given by the server within the same origin
        	  if (e.response.statusCode == HttpResponse.STATUS_PERMANENT_REDIRECT) {
        		    e.response.headers["Location"]?.takeIf { isSameOrigin(request.urlString, it) }?.let { location: String ->
						        return sendHttpRequest(
							          request = request.copy(urlString = URI(request.urlString).resolve(location).toString()),
							          connectTimeoutMs = connectTimeoutMs,
							          readTimeoutMs = readTimeoutMs,
							          toIgnoreTrustCertificate = toIgnoreTrustCertificate
						        )
					      }
		        }
		        // Reached for every other error status and for permanent redirects that are not
		        // followed.
		        logDebug {
                """
                    HttpException
                        request: $request
                        response: ${e.response}
                """
            }
            throw e
        }.also { response: HttpResponse ->
    	      logDebug {
                """
                Success
                    request: $request
                    response: $response
            """
            }
        }
    }


    private fun isSameOrigin(url: String, location: String): Boolean {
        return try {
            val from = URI(url)
            val to = from.resolve(location)
            from.scheme.equals(to.scheme, ignoreCase = true) &&
                from.host.equals(to.host, ignoreCase = true) &&
                from.port == to.port
        } catch (e: Exception) {
            // Any parse or resolve failure yields false, so the redirect is not followed.
            false
        }
    }


    @Blocking
    @Throws(
			  IoException::class,
		    HttpException::class,
		    TimeoutException::class,
		    InterruptedException::class
    )
    /**
     * Wraps the parsed Url and authorization into an HttpRequest without adding any header here.
     * The authorization goes to HttpRequest as is.
     */
    override fun sendHttpRequest(
        method: String,
        url: Url,
	      authorization: HttpAuthorization,
			  headers: FiniteMap<String, String>,
        body: ByteSequence,
		    connectTimeoutMs: Int,
		    readTimeoutMs: Int,
		    toIgnoreTrustCertificate: Boolean
    ): HttpResponse = sendHttpRequest(
        request = HttpRequest(
            method = method,
	          url = url,
	          authorization = authorization,
	          headers = headers,
	          body = body
        ),
	      connectTimeoutMs = connectTimeoutMs,
	      readTimeoutMs = readTimeoutMs,
	      toIgnoreTrustCertificate = toIgnoreTrustCertificate
    )


    @Blocking
    @Throws(
	      IoException::class,
		    HttpException::class,
		    InterruptedException::class
    )
    /**
     * Adds Content-Type from contentType.name only when it is non-null, so a null contentType
     * leaves headers as given.
     */
    override fun sendHttpRequest(
        method: String,
        url: Url,
        headers: FiniteMap<String, String>,
        contentType: MimeType?,
        body: ByteSequence,
		    connectTimeoutMs: Int,
		    readTimeoutMs: Int,
		    toIgnoreTrustCertificate: Boolean
    ): HttpResponse = sendHttpRequest(
        request = HttpRequest(
            method = method,
	          urlString = url.toString(),
	          headers = contentType?.let { it: MimeType ->
            	  headers.plus("Content-Type" to it.name)
            } ?: headers,
            body = body
        ),
	      connectTimeoutMs = connectTimeoutMs,
	      readTimeoutMs = readTimeoutMs,
	      toIgnoreTrustCertificate = toIgnoreTrustCertificate
    )

    @Blocking
    @Throws(
		    IoException::class,
        HttpException::class,
        InterruptedException::class
    )
    override fun sendHttpRequest(
        method: String,
        baseUrl: String,
        urlParams: FiniteMap<String, String>,
        headers: FiniteMap<String, String>,
        authorization: HttpAuthorization?,
        contentType: MimeType?,
        body: ByteSequence,
	      connectTimeoutMs: Int,
	      readTimeoutMs: Int,
	      toIgnoreTrustCertificate: Boolean
    ): HttpResponse {
        // Headers are extended in two steps, Content-Type first and then Authorization from
        // asHeaderString, each skipped when its argument is null.
        return sendHttpRequest(
            request = HttpRequest(
                method = method,
                urlString = try {
		                Url.fromBaseUrlAndParamsOrThrowUnableToParse(baseUrl, urlParams)
                } catch (e: UnableToParseException) {
	                // A URL that cannot be built becomes a RuntimeException that names only
	                // baseUrl.
	                throw RuntimeException("baseUrl: $baseUrl")
                }.toString(),
                headers = headers
                	  .let { it: FiniteMap<String, String> ->
		                  contentType?.let { contentType: MimeType ->
		                      it.plus("Content-Type" to contentType.name)
		                  } ?: it
                	  }
                    .let { it: FiniteMap<String, String> ->
                        authorization?.let { authorization: HttpAuthorization ->
                            it.plus("Authorization" to authorization.asHeaderString)
                        } ?: it
                    },
                body = body
            ),
	          connectTimeoutMs = connectTimeoutMs,
	          readTimeoutMs = readTimeoutMs,
	          toIgnoreTrustCertificate = toIgnoreTrustCertificate
        )
    }

	@Blocking
	@Throws(
		IoException::class,
		HttpException::class,
		InterruptedException::class
	)
	override fun sendHttpRequest(
		urlString: String,
		method: String,
		contentType: MimeType?,
		accept: MimeType?,
		headers: FiniteMap<String, String>,
		body: ByteSequence,
		connectTimeoutMs: Int,
		readTimeoutMs: Int,
		toIgnoreTrustCertificate: Boolean
	): HttpResponse {
		// Same pattern as the overloads above: Content-Type then Accept, each added only when
		// non-null.
		return sendHttpRequest(

			HttpRequest(
				method = method,
				urlString = urlString,
				headers = headers
					.let { headers: FiniteMap<String, String> ->
						contentType?.let { contentType ->
							headers.plus("Content-Type" to contentType.name)
						} ?: headers
					}
					.let { headers: FiniteMap<String, String> ->
						accept?.let { accept: MimeType ->
							headers.plus("Accept" to accept.name)
						} ?: headers
					},
				body = body
			),

			connectTimeoutMs = connectTimeoutMs,
			readTimeoutMs = readTimeoutMs,
			toIgnoreTrustCertificate = toIgnoreTrustCertificate

		)
	}


	@Blocking
	@Throws(
		IoException::class,
		HttpException::class,
		TimeoutException::class,
		InterruptedException::class
	)
	override fun sendHttpRequest(
		method: String,
		url: String,
		authorization: HttpAuthorization,
		headers: FiniteMap<String, String>,
		body: ByteSequence,
		connectTimeoutMs: Int,
		readTimeoutMs: Int,
		toIgnoreTrustCertificate: Boolean
	): HttpResponse {
		return sendHttpRequest(
			method = method,
			url = try {
				// A malformed url string becomes an unchecked UnableToParseException.Runtime
				// wrapping the original error. The Url-taking overload then builds the request.
				Url.parseOrThrowUnableToParse(url)
			} catch (e: UnableToParseException) {
				throw UnableToParseException.Runtime(e)
			},
			authorization = authorization,
			headers = headers,
			body = body,
			connectTimeoutMs = connectTimeoutMs,
			readTimeoutMs = readTimeoutMs,
			toIgnoreTrustCertificate = toIgnoreTrustCertificate
		)
	}

	@Blocking
	@Throws(
		IoException::class,
		HttpException::class,
		InterruptedException::class
	)
	override fun sendHttpRequest(
		method: String,
		urlString: String,
		authorization: HttpAuthorization?,
		accept: MimeType?,
		headers: FiniteMap<String, String>,
		bodyJson: JsonObject?,
		connectTimeoutMs: Int,
		readTimeoutMs: Int,
		toIgnoreTrustCertificate: Boolean
	): HttpResponse {
		// Content-Type is json exactly when a JSON body exists. With bodyJson null, no
		// Content-Type is added and the body is EmptyByteSequence.
		val mimeTypeOfBody = if (bodyJson == null) null else MimeType.json
		val url = try {
			Url.parseOrThrowUnableToParse(urlString)
		} catch (e: UnableToParseException) {
			throw UnableToParseException.Runtime(e)
		}
		// The JSON text is encoded with Charset.defaultHttp before sending.
		val body = bodyJson?.toString()?.toByteSequence(Charset.defaultHttp) ?: EmptyByteSequence
		// contentType is passed as null because Content-Type is already in headers, so the
		// delegate does not add it again. The URL is parsed and turned back into a string, which
		// rejects malformed input before anything is sent.
		return sendHttpRequest(
			method = method,
			urlString = url.toString(),
			contentType = null,
			accept = accept,
			headers = headers.let {
				if (mimeTypeOfBody != null) it.plus("Content-Type" to mimeTypeOfBody.name) else it
			}.let {
				if (authorization != null) it.plus("Authorization" to authorization.asHeaderString) else it
			},
			body = body,
			connectTimeoutMs = connectTimeoutMs,
			readTimeoutMs = readTimeoutMs,
			toIgnoreTrustCertificate = toIgnoreTrustCertificate
		)
	}

	@Blocking
	@Throws(
		IoException::class,
		HttpException::class,
		InterruptedException::class
	)
	override fun sendHttpRequest(
		method: String,
		baseUrl: String,
		urlParams: FiniteMap<String, String>,
		authorization: HttpAuthorization?,
		accept: MimeType?,
		headers: FiniteMap<String, String>,
		bodyJson: JsonObject?,
		connectTimeoutMs: Int,
		readTimeoutMs: Int,
		toIgnoreTrustCertificate: Boolean
	): HttpResponse {
		// Works like the JSON overload above, but the URL comes from baseUrl and urlParams, and a
		// build failure becomes a RuntimeException naming baseUrl.
		val mimeTypeOfBody = if (bodyJson == null) null else MimeType.json
		val url = try {
			Url.fromBaseUrlAndParamsOrThrowUnableToParse(baseUrl, urlParams)
		} catch (e: UnableToParseException) {
			throw RuntimeException("baseUrl: $baseUrl")
		}
		val body = bodyJson?.toString()?.toByteSequence(Charset.defaultHttp) ?: EmptyByteSequence
		return sendHttpRequest(
			method = method,
			urlString = url.toString(),
			contentType = null,
			accept = accept,
			headers = headers.let {
				if (mimeTypeOfBody != null) it.plus("Content-Type" to mimeTypeOfBody.name) else it
			}.let {
				if (authorization != null) it.plus("Authorization" to authorization.asHeaderString) else it
			},
			body = body,
			connectTimeoutMs = connectTimeoutMs,
			readTimeoutMs = readTimeoutMs,
			toIgnoreTrustCertificate = toIgnoreTrustCertificate
		)
	}

}
