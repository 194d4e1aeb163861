package ic.util.web

import ic.util.url.Url

/**
 * What a web browser controller reports to whoever opened it.
 */
interface WebBrowserEnvironment {

	fun notifyRedirect (url: Url)

	fun notifyBrowserClosed ()

}
