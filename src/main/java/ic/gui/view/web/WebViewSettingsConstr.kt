/*
 * Two factory functions build WebViewSettings as anonymous subclasses from plain values and
 * lambdas. The first keeps JavaScript configurable and ignores HTML changes. The second always
 * enables JavaScript, sets toUseHtmlChangedCallback and forwards each change to the lambda it is
 * given.
 */
package ic.gui.view.web

import ic.base.escape.skippable.Skip
import ic.base.escape.skippable.Skippable

fun WebViewSettings (

    toEnableJavaScript: Boolean = true,

    toUseMobileSiteVersion: Boolean = true,

    forceOpenLinksInBrowser: Boolean = false,

    javaScriptToInject: String? = null,

    @Skippable onRedirectOrSkip: (url: String) -> Unit = { throw Skip }

): WebViewSettings = object : WebViewSettings(

    toEnableJavaScript = toEnableJavaScript,
    javaScriptToInject = javaScriptToInject,
    toUseHtmlChangedCallback = false,
    toUseMobileSiteVersion = toUseMobileSiteVersion,

) {

    override val forceOpenLinksInBrowser: Boolean = forceOpenLinksInBrowser

    @Skippable
    override fun onRedirectOrSkip(url: String) {
        // With the default lambda this throws Skip.
        onRedirectOrSkip.invoke(url)
    }

    // Does nothing, matching toUseHtmlChangedCallback being false for these settings.
    override fun onHtmlChanged(url: String, html: String) {
    }

}

/**
 * Here onHtmlChanged is required and JavaScript cannot be turned off.
 */
fun WebViewSettings (

    toUseMobileSiteVersion: Boolean = true,

    forceOpenLinksInBrowser: Boolean = false,

    javaScriptToInject: String? = null,

    @Skippable onRedirectOrSkip: (url: String) -> Unit = { throw Skip },

    onHtmlChanged: (url: String, html: String) -> Unit

): WebViewSettings = object : WebViewSettings(

    toEnableJavaScript = true,
    javaScriptToInject = javaScriptToInject,
    toUseHtmlChangedCallback = true,
    toUseMobileSiteVersion = toUseMobileSiteVersion,

) {

    override val forceOpenLinksInBrowser: Boolean = forceOpenLinksInBrowser

    @Skippable
    override fun onRedirectOrSkip(url: String) {
        onRedirectOrSkip.invoke(url)
    }

    override fun onHtmlChanged(url: String, html: String) {
        onHtmlChanged.invoke(url, html)
    }

}
