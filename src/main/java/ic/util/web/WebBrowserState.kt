package ic.util.web

import ic.util.url.Url

/**
 * What a web browser controller shows: the page at url.
 */
data class WebBrowserState (

	val url: Url

)
