/*
 * Builds a web view whose HTML comes from a caller lambda that is evaluated on each update action.
 * The page reloads only when the returned HTML differs from the last value applied, and nothing is
 * loaded at creation.
 */
package ic.gui.scope.ext.views.web

import ic.base.escape.skippable.Skip
import ic.base.escape.skippable.Skippable
import ic.gui.scope.ViewScope
import ic.gui.view.web.WebView
import ic.gui.view.web.WebViewSettings
import ic.ifaces.action.Action

inline fun ViewScope.WebView(
    width: Float = Float.POSITIVE_INFINITY, height: Float = Float.POSITIVE_INFINITY,
    horizontalAlign: Float = ic.gui.align.center, verticalAlign: Float = ic.gui.align.center,
    innerStyleCss: String = "", crossinline getPageHtml: () -> String?
): WebView = createWebView().apply {
    this.widthDp = width
    this.heightDp = height
    this.horizontalAlign = horizontalAlign
    this.verticalAlign = verticalAlign
    this.innerStyleCss = innerStyleCss
    this.settings = object : WebViewSettings(true, true, null, false) {
        override val forceOpenLinksInBrowser: Boolean get() = false
        @Skippable
        override fun onRedirectOrSkip(url: String) {
            throw Skip
        }
        override fun onHtmlChanged(url: String, html: String) {}
    }
    // This holds the last HTML applied. The update action captures it, so it persists across
    // updates of this view. Because it starts as null, a first null result triggers no load.
    var oldPageHtml: String? = null
    this.setUpdateAction(Action {
        val html = getPageHtml.invoke()
        // For example, if the lambda returns "a", then "a", then "b", load runs on the first and
        // third updates only.
        if (html != oldPageHtml) {
            oldPageHtml = html
            this.pageHtml = html
            load()
        }
    })
}
