/*
 * Puts plain text on the system clipboard and reads the first clip item back as text.
 */
package ic.android.util.clipboard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

import ic.android.app.thisApp

/**
 * The manager is looked up from thisApp on each use.
 */
private val clipboardManager get() = thisApp.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

/**
 * The clip is given no label.
 */
fun copyToClipboard(text: String) {
	clipboardManager.setPrimaryClip(ClipData.newPlainText(null, text))
}

/**
 * Null when the clipboard holds nothing or no text.
 */
fun getStringFromClipboard(): String? =
	clipboardManager.primaryClip
		?.takeIf { it.itemCount > 0 }
		?.getItemAt(0)
		?.coerceToText(thisApp)
		?.toString()
