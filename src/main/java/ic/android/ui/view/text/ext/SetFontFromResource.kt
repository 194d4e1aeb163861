/*
 * Sets the typeface from a font resource on API 26 and later; older versions get null, which
 * leaves the default typeface.
 */
package ic.android.ui.view.text.ext

import android.os.Build
import android.widget.TextView
import ic.android.application.BaseApplication

fun TextView.setFontFromResource (fontResId: Int) {

	typeface = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

		BaseApplication.instance.resources.getFont(fontResId)
	}
	else null
}
