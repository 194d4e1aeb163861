package ic.network.http.cookies

import java.net.CookieHandler
import java.net.CookieManager

/**
 * Forgets every cookie kept for the HTTP connections of the process (see enableCookies); with
 * cookies not enabled there is nothing to clear.
 */
fun clearCookies () {
	(CookieHandler.getDefault() as? CookieManager)?.cookieStore?.removeAll()
}
