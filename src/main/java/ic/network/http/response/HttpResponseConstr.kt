/*
 * A function with the same name as the type lets callers write HttpResponse(...) with named
 * arguments. Each call returns a ConstantHttpResponse that holds exactly the values given, with
 * the same defaults.
 */
package ic.network.http.response

import ic.stream.sequence.ByteSequence
import ic.stream.sequence.empty.EmptyByteSequence
import ic.struct.map.finite.FiniteMap
import ic.struct.map.finite.empty.EmptyFiniteMap
import ic.util.mimetype.MimeType
import ic.util.text.charset.Charset

fun HttpResponse (
	statusCode: Int = HttpResponse.STATUS_OK,
	contentType: MimeType? = MimeType.html,
	charset: Charset = Charset.defaultHttp,
	headers: FiniteMap<String, String> = EmptyFiniteMap(),
	body: ByteSequence = EmptyByteSequence
) : HttpResponse = ConstantHttpResponse(
	statusCode = statusCode,
	contentType = contentType,
	charset = charset,
	headers = headers,
	body = body
)
