/*
 * Runs a script inside the current page as an immediately invoked javascript: URL.
 */
package ic.android.ui.view.web.ext

import android.webkit.WebView

fun WebView.runJavaScript(script: String) {
    loadUrl("javascript:(function() { $script })()")
}
