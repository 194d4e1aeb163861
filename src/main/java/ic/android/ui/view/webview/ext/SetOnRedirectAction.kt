package ic.android.ui.view.webview.ext

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import ic.util.url.Url

/**
 * Every navigation of the page goes to onRedirect instead of being loaded. A URL that can't be
 * parsed is loaded as usual.
 */
fun WebView.setOnRedirectAction(onRedirect: (Url) -> Unit) {
	webViewClient = object : WebViewClient() {
		override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
			val url = Url.parseOrNull(request.url.toString()) ?: return false
			onRedirect(url)
			return true
		}
	}
}
