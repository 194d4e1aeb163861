/*
 * Top-level suite that runs the shared EditableListImplementationTests once, with a new
 * DefaultEditableList for each test.
 */
package ic.struct.list.editable.test

import ic.struct.list.List
import ic.struct.list.editable.default_.DefaultEditableList
import ic.struct.list.single.SingleItemList
import ic.test.Test
import ic.test.TestSuite

class EditableListTests : TestSuite() {
	
	override fun initTests () : List<Test> { return SingleItemList(

		object : EditableListImplementationTests() {
			override fun getNextEditableList() = DefaultEditableList<Any>()
		}
		
	) }
	
}
