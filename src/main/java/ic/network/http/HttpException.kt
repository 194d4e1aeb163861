/*
 * Checked and unchecked exceptions that carry the request and response of a failed HTTP exchange.
 * The checked form builds its message from both objects' string forms. The nested Runtime form
 * instead uses the response body, decoded with the response charset, as its message, and it can
 * wrap a checked instance as its cause.
 */
package ic.network.http

import ic.network.http.request.HttpRequest
import ic.network.http.response.HttpResponse
import ic.stream.sequence.ext.toByteArray
import ic.util.text.charset.ext.bytesToString

class HttpException: Exception {


  val request: HttpRequest
  val response: HttpResponse


  constructor (
    request: HttpRequest,
    response: HttpResponse
  ): super(
    "\nrequest: " + request +
    "\nresponse: " + response
  ) {
    this.request = request
    this.response = response
  }


  constructor (
    request: HttpRequest,
    response: HttpResponse,
    cause: Throwable
  ): super(
    "\nrequest: " + request +
    "\nresponse: " + response,
    cause
  ) {
    this.request = request
    this.response = response
  }




  class Runtime: RuntimeException {


    val request: HttpRequest
    val response: HttpResponse


    constructor (
      request: HttpRequest,
      response: HttpResponse
    ): super(
      response.charset.bytesToString(
        response.body.toByteArray()
      )
    ) {
      this.request = request
      this.response = response
    }


    /**
     * Copies request and response from the checked exception and keeps that exception as the
     * cause, so callers can reach both.
     */
    constructor (httpException: HttpException): super(
      httpException.response.charset.bytesToString(
        httpException.response.body.toByteArray()
      ),
      httpException
    ) {
      this.request = httpException.request
      this.response = httpException.response
    }


  }


}
