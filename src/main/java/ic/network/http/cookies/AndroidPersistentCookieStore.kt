package ic.network.http.cookies

/**
 * The cookie store kept in the app's shared preferences, under the name ic.android.app uses.
 */
typealias AndroidPersistentCookieStore = ic.android.network.http.cookies.PersistentCookieStore
