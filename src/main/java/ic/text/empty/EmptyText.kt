/*
 * Holds no characters: length is zero, toString gives an empty string, and every iterator throws
 * End on its first read.
 */
package ic.text.empty

import ic.base.throwables.End
import ic.text.BaseText
import ic.text.input.TextInput

/**
 * The text with no characters.
 */
object EmptyText : BaseText() {

	override val length : Int get() = 0

	override fun newIterator () : TextInput = TextInput { throw End }

	override fun toString () = ""

}
