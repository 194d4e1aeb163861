/*
 * Groups the text tests into a suite holding only TextFromStringTest.
 */
package ic.text.tests

import ic.struct.list.List
import ic.struct.list.single.SingleItemList
import ic.test.Test
import ic.test.TestSuite

class TextTests : TestSuite() {
	override fun initTests(): List<Test> =
		SingleItemList(TextFromStringTest())
}
