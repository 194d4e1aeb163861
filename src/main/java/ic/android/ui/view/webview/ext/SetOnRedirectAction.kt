package ic.android.ui.view.webview.ext

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import ic.base.throwables.UnableToParseException
import ic.util.url.Url

/**
 * Each URL the page goes on to, by link or redirect, is passed to onRedirect and then loaded as
 * usual. A URL that can't be parsed is only loaded.
 */
fun WebView.setOnRedirectAction(onRedirect: (Url) -> Unit) {
	webViewClient = object : WebViewClient() {
		override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
			try {
				onRedirect(Url.parseOrThrowUnableToParse(request.url.toString()))
			} catch (e: UnableToParseException) {}
			return false
		}
	}
}
