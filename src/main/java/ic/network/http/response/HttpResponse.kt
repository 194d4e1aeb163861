/*
 * Defines the response type that subclasses fill in by overriding the open properties. Left alone,
 * the defaults describe an empty 200 HTML response in the default HTTP charset. toString lays out
 * the status, headers and body for a reader, and it takes the body text from bodyAsString.
 */
package ic.network.http.response

import ic.base.throwables.UnableToParseException
import ic.stream.sequence.ByteSequence
import ic.stream.sequence.empty.EmptyByteSequence
import ic.stream.sequence.ext.toByteArray
import ic.struct.map.finite.FiniteMap
import ic.struct.map.finite.empty.EmptyFiniteMap
import ic.util.code.json.JsonObject
import ic.util.code.json.ext.parseOrThrow
import ic.util.mimetype.MimeType
import ic.util.text.charset.Charset
import ic.util.text.charset.ext.bytesToString

abstract class HttpResponse {

	open val statusCode : Int get() = STATUS_OK

	open val contentType : MimeType? get() = MimeType.html

	open val charset : Charset get() = Charset.defaultHttp

	open val headers : FiniteMap<String, String> get() = EmptyFiniteMap()

	open val body : ByteSequence get() = EmptyByteSequence




	override fun toString() : String {

		val builder = StringBuilder()

		builder.append("HttpResponse {\n")

		builder.append("\tstatusCode: $statusCode,\n")

		builder.append("\theaders: [\n")
		val headers = this.headers
		// Each key is looked up again in the same map; the non-null assertion relies on keys
		// listing only entries that are present.
		headers.keys.forEach { key ->
			builder.append("\t\t${
				key
			}: ${
				headers[key]!!
			},\n")
		}
		builder.append("\t],\n")

		builder.append("\tbody: $bodyAsString\n")

		builder.append("}")

		return builder.toString()

	}




	/**
	 * The body is copied to an array and decoded with this response's charset on every read of
	 * this property; nothing is cached.
	 */
	val bodyAsString : String get() {

		val bodyString = this.charset.bytesToString(this.body.toByteArray())

		// Reformat as JSON when the body parses as a JSON object, otherwise keep the raw text
		try {
			return JsonObject.parseOrThrow(bodyString).toString()
		} catch (exc: UnableToParseException) {
			return bodyString
		}

	}




	companion object {

		const val STATUS_OK = 200

		const val STATUS_NOT_FOUND = 404

		const val STATUS_PERMANENT_REDIRECT = 308

	}

}
