/*
 * Text view contract with font, span, decoration, spacing, size, line, alignment, string and color
 * properties. Height always follows the content.
 */
package ic.gui.view.text

import ic.graphics.color.Color
import ic.gui.font.Font
import ic.gui.view.simple.SimpleView
import ic.gui.view.text.span.Span
import ic.struct.list.List

interface TextView : SimpleView {

	/**
	 * Reads always return negative infinity, which stands for sizing by content, and setting any
	 * other value throws.
	 */
	override var heightDp : Float
		get () = Float.NEGATIVE_INFINITY
		set (value) {
			if (value != Float.NEGATIVE_INFINITY) throw RuntimeException("Height of Text can be only ByContent")
		}

	var font : Font?

	var spans : List<Span>?

	var strikeThrough: Boolean

	var toEllipsize: Boolean

	var toUnderscore: Boolean

	var lineSpacingExtraDp : Float

	var sizeSp : Float

	var maxLinesCount : Int

	var textHorizontalAlign : Float

	var value : String

	var colorArgb : Int

	var color : Color

}
