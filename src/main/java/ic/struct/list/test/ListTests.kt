/*
 * A test suite whose only test is an EditableListTests, wrapped in a one-item list.
 */
package ic.struct.list.test

import ic.struct.list.List
import ic.struct.list.editable.test.EditableListTests
import ic.struct.list.single.SingleItemList
import ic.test.TestSuite

class ListTests : TestSuite() {

	override fun initTests(): List<EditableListTests> {

		val editableListTests = EditableListTests()

		return SingleItemList(editableListTests)

	}

}
