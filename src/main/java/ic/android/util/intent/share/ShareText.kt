package ic.android.util.intent.share

import android.app.Activity
import android.content.Intent

/**
 * Offers the text to the apps that take plain text, through the system chooser.
 */
fun Activity.shareText(text: String) {
	val intent = Intent(Intent.ACTION_SEND).apply {
		type = "text/plain"
		putExtra(Intent.EXTRA_TEXT, text)
	}
	startActivity(Intent.createChooser(intent, null))
}
