/*
 * Maps an alignment value to gravity: the left and right constants give LEFT and RIGHT, and
 * anything else centers horizontally.
 */
package ic.android.ui.view.text.ext

import android.view.Gravity
import android.widget.TextView

import ic.gui.align.left
import ic.gui.align.right

var TextView.textHorizontalAlign: Float
	get() = TODO()
	set(value) { gravity = when (value) {
		ic.gui.align.left -> Gravity.LEFT
		ic.gui.align.right -> Gravity.RIGHT
		else -> Gravity.CENTER_HORIZONTAL
	} }
