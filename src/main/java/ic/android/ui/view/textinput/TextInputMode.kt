/*
 * Lists the text input modes as singleton subclasses of a sealed class, each with a fixed id from
 * 0 to 3.
 */
package ic.android.ui.view.textinput

import ic.struct.list.List
import ic.struct.list.fromarray.ListFromArray

sealed class TextInputMode {

	abstract val id: Int

	object Normal : TextInputMode() {

		override val id get() = 0

	}

	object Number : TextInputMode() {

		override val id get() = 1

	}

	object PersonName : TextInputMode() {

		override val id get() = 2

	}

	object Email : TextInputMode() {

		override val id get() = 3

	}

	companion object {

		/**
		 * As a getter, it builds a new array and list on each access, in id order.
		 */
		val all : List<TextInputMode> get() = ListFromArray(arrayOf<TextInputMode>(Normal, Number, PersonName, Email), true)

	}

}
