/*
 * Web view contract: settings, a URL or HTML source, CSS, and load.
 */
package ic.gui.view.web

import ic.gui.view.simple.SimpleView

interface WebView : SimpleView {

    var settings : WebViewSettings

    var pageUrl : String?
    var pageHtml : String?

    var innerStyleCss : String

    fun load()

}
