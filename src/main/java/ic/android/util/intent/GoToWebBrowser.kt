/*
 * Opens a URL in whichever app handles ACTION_VIEW, typically a web browser.
 */
package ic.android.util.intent

import android.app.Activity
import android.content.Intent
import android.net.Uri

fun Activity.goToWebBrowser(urlString: String) {
	val intent = Intent(Intent.ACTION_VIEW, Uri.parse(urlString))
	startActivity(/* intent = */intent)
}
