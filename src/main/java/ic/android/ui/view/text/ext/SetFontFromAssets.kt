/*
 * Sets a TextView's typeface to the asset font found under the given name.
 */
package ic.android.ui.view.text.ext

import android.widget.TextView

import ic.android.storage.assets.getFontFromAssetsOrNull

fun TextView.setFontFromAssets (fontName: String) {

	typeface = getFontFromAssetsOrNull(fontName)

}
