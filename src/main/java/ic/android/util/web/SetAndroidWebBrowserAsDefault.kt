package ic.android.util.web

import ic.util.web.defaultWebBrowser

/**
 * Web pages open in a popup over the foreground activity.
 */
fun setAndroidWebBrowserAsDefault() {
	defaultWebBrowser = AndroidPopupWebBrowser()
}
