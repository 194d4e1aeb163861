/*
 * Builds a web view from the scope using an optional page URL and an optional HTML string, applies
 * layout, settings and inner CSS, then loads it at once.
 */
package ic.gui.scope.ext.views.web

import ic.base.escape.skippable.Skip
import ic.base.escape.skippable.Skippable
import ic.gui.scope.ViewScope
import ic.gui.view.web.WebView
import ic.gui.view.web.WebViewSettings

inline fun ViewScope.WebView(
    width: Float = Float.POSITIVE_INFINITY, height: Float = Float.POSITIVE_INFINITY,
    horizontalAlign: Float = ic.gui.align.center, verticalAlign: Float = ic.gui.align.center,
    settings: WebViewSettings = object : WebViewSettings(true, true, null, false) {
        override val forceOpenLinksInBrowser: Boolean get() = false
        @Skippable
        override fun onRedirectOrSkip(url: String) {
            throw Skip
        }
        override fun onHtmlChanged(url: String, html: String) {}
    }, pageUrl: String? = null, pageHtml: String? = null, innerStyleCss: String = ""
): WebView = createWebView().apply {
    this.widthDp = width
    this.heightDp = height
    this.horizontalAlign = horizontalAlign
    this.verticalAlign = verticalAlign
    this.settings = settings
    this.pageUrl = pageUrl
    this.pageHtml = pageHtml
    this.innerStyleCss = innerStyleCss
    // Loading runs last, so it sees the URL, HTML and CSS assigned above.
    load()
}
