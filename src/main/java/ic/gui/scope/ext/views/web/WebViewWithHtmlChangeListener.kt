/*
 * Builds a web view showing the given HTML and forwards each HTML change to the caller's callback.
 * Its settings object is built inline, and its last constructor argument is true where the other
 * overloads pass false.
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
    crossinline onHtmlChanged: (url: String?, html: String) -> Unit,
    pageHtml: String
): WebView = createWebView().apply {
    this.widthDp = width
    this.heightDp = height
    this.horizontalAlign = horizontalAlign
    this.verticalAlign = verticalAlign
    this.settings = object : WebViewSettings(true, true, null, true) {
        override val forceOpenLinksInBrowser: Boolean get() = false
        // The crossinline callback is captured inside the settings object, so it cannot return
        // non-locally.
        override fun onHtmlChanged(url: String, html: String) = onHtmlChanged.invoke(url, html)
        @Skippable
        override fun onRedirectOrSkip(url: String) {
            throw Skip
        }
    }
    this.pageHtml = pageHtml
    // Loads once, after pageHtml is set; no page URL is assigned.
    load()
}
