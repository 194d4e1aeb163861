/*
 * Checks that a TextFromString built from a string returns that same string from toString,
 * throwing AssertException otherwise.
 */
package ic.text.tests

import ic.base.assert_.AssertException
import ic.test.Test
import ic.text.Text
import ic.text.TextOutput
import ic.text.fromstr.TextFromString

class TextFromStringTest : Test() {

	override fun TextOutput.runTest() {
		val text = TextFromString("This is valid string.")
		if (text.toString() != "This is valid string.") throw AssertException(null)
	}
}
