/*
 * Builds a full-screen white container holding a WebView with JavaScript enabled. It loads each
 * URL state into that WebView and passes redirects to the subclass through onRedirect. The WebView
 * reference lives from initSubject until onClose, so onSetState needs initSubject to have run
 * first.
 */
package ic.android.util.web

import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout

import ic.android.R
import ic.android.application.BaseApplication
import ic.android.ui.activity.decor.FittingToDecorView
import ic.android.ui.popup.AndroidPopupScope
import ic.android.ui.view.control.gen.BaseGenerativeSetStateViewControllerWithEnv
import ic.android.ui.view.webview.ext.clearCookies
import ic.android.ui.view.webview.ext.setOnRedirectAction
import ic.util.url.Url

abstract class WebViewPopupViewController : BaseGenerativeSetStateViewControllerWithEnv<Url, AndroidPopupScope>() {

    override fun initSubject() = FittingToDecorView(environment.context).apply {
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setBackgroundColor(BaseApplication.instance.resources.getColor(R.color.white))
        WebView(environment.context).also { webView = it }.apply {
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            clearCookies()
            // With this off, the page is laid out at the web view's own width instead of a wide
            // desktop viewport.
            settings.useWideViewPort = false
            settings.javaScriptEnabled = true
            setOnRedirectAction(this@WebViewPopupViewController::onRedirect)
        }.let(::addView)
    }

    override fun onSetState(state: Url) {
        // Throws if called after onClose has cleared the view.
        webView!!.loadUrl(state.toString())
    }

    override fun onClose() {
        webView = null
    }

    /**
     * Called with each redirect target the WebView reports; subclasses decide how to handle it.
     */
    protected abstract fun onRedirect(url: Url)

    private var webView: WebView? = null

}
