package ic.network.http.cookies

import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookieStore

/**
 * From now on every HTTP connection of the process sends and keeps cookies, held in cookieStore,
 * with the default policy (cookies only from the server that set them).
 */
fun enableCookies (cookieStore: CookieStore) {
	CookieHandler.setDefault(CookieManager(cookieStore, null))
}
