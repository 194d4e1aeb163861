/*
 * Serves a String as Text, and each newIterator call returns a reader with its own position.
 */
package ic.text.fromstr

import ic.base.throwables.End
import ic.text.BaseText
import ic.text.input.TextInput

/**
 * A Text over a String.
 */
open class TextFromString (

	val string: String

) : BaseText() {

	override val length : Int get() = string.length

	override fun newIterator () : TextInput {
		// The index lives in this call, so separate iterators never move each other. For "abc",
		// reads give a, b, c, then End from index 3 on.
		var index = 0
		return TextInput {
			if (index >= string.length) throw End
			string[index++]
		}
	}

	override fun toString () = string

}
