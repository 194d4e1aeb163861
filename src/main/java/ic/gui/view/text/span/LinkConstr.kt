/*
 * Builds a Link from plain values. The anonymous subclass returns the given range and color, and
 * forwards each click to the lambda.
 */
package ic.gui.view.text.span

import ic.graphics.color.Color

fun Link (

	startCharIndex: Int,
	endCharIndex: Int,
	color: Color?,
	onClick: () -> Unit

) : Link = object : Link() {

	override val color = color

	override val startCharIndex = startCharIndex

	override val endCharIndex = endCharIndex

	override fun onClick() = onClick.invoke()

}
