/*
 * Marks a range of characters in text with an optional color.
 */
package ic.gui.view.text.span

import ic.graphics.color.Color

abstract class Span {

	abstract val startCharIndex: Int

	abstract val endCharIndex: Int

	abstract val color: Color?

}
