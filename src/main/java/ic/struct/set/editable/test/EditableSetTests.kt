/*
 * The top-level suite has one entry, which runs the implementation tests against
 * DefaultEditableSet.
 */
package ic.struct.set.editable.test

import ic.struct.list.List
import ic.struct.list.single.SingleItemList
import ic.struct.set.editable.default_.DefaultEditableSet
import ic.test.Test
import ic.test.TestSuite

class EditableSetTests: TestSuite() {

	override fun initTests(): List<Test> = SingleItemList<Test>(

		object: EditableSetImplementationTests() {
			override val setImplementationName get() = "DefaultEditableSet"
			// The getter builds a new set on every read, so each test starts empty.
			override val nextEditableSet get() = DefaultEditableSet<Any>()
		}
	)
}
