/*
 * Supplies the text that requests send as their Authorization header value.
 */
package ic.network.http.auth

interface HttpAuthorization {

	val asHeaderString: String

	companion object

}
