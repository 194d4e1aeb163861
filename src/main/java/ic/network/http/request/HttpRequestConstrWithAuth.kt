/*
 * Builds a request whose Authorization header is always set. The caller's headers are copied into
 * a new DefaultEditableMap, and Authorization is set after the copy, so it is written after any
 * caller value of that name.
 */
package ic.network.http.request

import ic.base.kfunctions.DoNothing
import ic.ifaces.action.action1.Action1
import ic.network.http.auth.HttpAuthorization
import ic.stream.sequence.ByteSequence
import ic.stream.sequence.empty.EmptyByteSequence
import ic.struct.map.editable.default_.DefaultEditableMap
import ic.struct.map.finite.FiniteMap
import ic.struct.map.finite.empty.EmptyFiniteMap
import ic.util.url.Url

fun HttpRequest(
    method: String = "GET",
    url: Url,
    authorization: HttpAuthorization,
    headers: FiniteMap<String, String> = EmptyFiniteMap(),
    body: ByteSequence = EmptyByteSequence
) = HttpRequest(
    method = method,
    urlString = url.toString(),
    headers = DefaultEditableMap<String, String>().apply {
        // Each key is copied with its value, and the action never breaks the loop; the !! assumes
        // every listed key maps to a value.
        headers.keys.breakableForEach(
            object : Action1<String> {
                override fun run(arg: String) {
                    set(arg, headers[arg]!!)
                }
            },
            DoNothing
        )
        set("Authorization", authorization.asHeaderString)
    },
    body = body
)
