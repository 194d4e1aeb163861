/*
 * Registers the editable-set test suite as the only child of the set test suite.
 */
package ic.struct.set.test

import ic.struct.list.List
import ic.struct.list.single.SingleItemList
import ic.struct.set.editable.test.EditableSetTests
import ic.test.TestSuite

internal class SetTests: TestSuite() {

	override fun initTests(): List<TestSuite> = SingleItemList<TestSuite>(
		EditableSetTests()
	)
	
	
}
