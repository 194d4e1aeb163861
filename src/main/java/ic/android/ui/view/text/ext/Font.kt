/*
 * Applies a Font to a TextView: null clears the typeface, and any other value must be an
 * AndroidFont.
 */
package ic.android.ui.view.text.ext

import android.widget.TextView

import ic.gui.font.AndroidFont
import ic.gui.font.Font

var TextView.font: Font?
	get() = TODO()
	set(value) {
		if (value == null) setTypeface(null)
		else (value as AndroidFont).let { f ->
			setTypeface(f.androidTypeface, f.modifier)
		}
	}
