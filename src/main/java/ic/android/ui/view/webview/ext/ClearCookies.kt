package ic.android.ui.view.webview.ext

import android.webkit.CookieManager
import android.webkit.WebView

/**
 * Clears the cookies of all web views of the app (WebView keeps one shared cookie jar).
 */
@Suppress("UnusedReceiverParameter")
fun WebView.clearCookies() {
	CookieManager.getInstance().removeAllCookies(null)
}
