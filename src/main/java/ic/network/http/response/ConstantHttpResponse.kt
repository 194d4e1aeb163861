/*
 * Holds a response whose properties are all fixed when it is built. By default it is a 200 HTML
 * response in the default HTTP charset, with no headers and an empty body.
 */
package ic.network.http.response

import ic.stream.sequence.ByteSequence
import ic.stream.sequence.empty.EmptyByteSequence
import ic.struct.map.finite.FiniteMap
import ic.struct.map.finite.empty.EmptyFiniteMap
import ic.util.mimetype.MimeType
import ic.util.text.charset.Charset

data class ConstantHttpResponse (
    override val statusCode: Int = HttpResponse.STATUS_OK,
    override val contentType: MimeType? = MimeType.html,
    override val charset: Charset = Charset.defaultHttp,
    override val headers: FiniteMap<String, String> = EmptyFiniteMap(),
    override val body: ByteSequence = EmptyByteSequence
) : HttpResponse() {

    /**
     * Keeps the base class formatting, which a data class would otherwise replace with its
     * generated toString.
     */
    override fun toString() = super.toString()

}
