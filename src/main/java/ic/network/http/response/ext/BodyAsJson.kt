/*
 * Two extension properties parse the response body text as a JSON object: one passes
 * UnableToParseException on to the caller, and the other wraps it in an unchecked
 * RuntimeException.
 */
package ic.network.http.response.ext

import ic.base.annotations.Throws
import ic.base.throwables.UnableToParseException
import ic.network.http.response.HttpResponse
import ic.util.code.json.JsonObject
import ic.util.code.json.ext.parseOrThrow

@get:Throws(UnableToParseException::class)
val HttpResponse.bodyAsJsonObjectOrThrow: JsonObject
    get() = JsonObject parseOrThrow bodyAsString

val HttpResponse.bodyAsJsonObject: JsonObject
    get() = try {
        JsonObject parseOrThrow bodyAsString
    } catch (exception: UnableToParseException) {
        throw RuntimeException(exception)
    }
