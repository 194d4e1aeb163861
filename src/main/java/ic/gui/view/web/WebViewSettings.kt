/*
 * Settings for a web view: JavaScript, site-version, script-injection and HTML-callback choices
 * are fixed at construction, while subclasses supply the link policy and the callbacks.
 */
package ic.gui.view.web

import ic.base.escape.skippable.Skippable

abstract class WebViewSettings(

    val toEnableJavaScript: Boolean,

    val toUseMobileSiteVersion: Boolean,

    val javaScriptToInject: String?,

    val toUseHtmlChangedCallback: Boolean

) {

    abstract val forceOpenLinksInBrowser: Boolean

    abstract fun onHtmlChanged(url: String, html: String)

    @Skippable
    abstract fun onRedirectOrSkip(url: String)

}
