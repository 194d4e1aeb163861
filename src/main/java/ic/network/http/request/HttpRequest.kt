/*
 * Holds an immutable HTTP request: method, URL string, header map and raw body bytes, with a
 * decoded body view and a multi-line toString for logs.
 */
package ic.network.http.request

import ic.stream.sequence.ByteSequence
import ic.stream.sequence.ext.toByteArray
import ic.struct.map.finite.FiniteMap
import ic.util.text.charset.Charset
import ic.util.text.charset.ext.bytesToString

data class HttpRequest (

    val method: String = "GET",

    val urlString: String,

    val headers: FiniteMap<String, String>,

    val body: ByteSequence

) {

    /**
     * Recomputed on each access: the body is copied to an array and decoded with
     * Charset.defaultHttp.
     */
    val bodyAsString: String get() = Charset.defaultHttp.bytesToString(body.toByteArray())

    override fun toString(): String {

        val bodyBytes = body.toByteArray()

        // Large bodies are not printed
        val bodyToString =
            if (bodyBytes.size < 16384) Charset.defaultHttp.bytesToString(bodyBytes)
            else "<LargeBinary>"

        val headersMessage = StringBuilder().apply {
            headers.keys.forEach {
                // The !! assumes every key in keys maps to a value.
                val value = headers[it]!!
                append("\t\t$it: $value,\n")
            }
        }.toString()

        return "HttpRequest {\n" +
                "\tmethod: $method,\n" +
                "\turlString: $urlString,\n" +
                "\theaders: [\n" +
                    headersMessage +
                    "\t],\n" +
                "\tbody: $bodyToString\n" +
                "}"
    }

}
