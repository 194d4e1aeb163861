/*
 * Builds a reusable suite of editable-list checks for any list type. A subclass supplies
 * getNextEditableList, and each test object built here forwards its own getNextEditableList to
 * that factory, so every test run starts from a list the subclass creates. The suite holds one
 * emptiness check, then pairs of tail-insert/head-remove and head-insert/tail-remove runs at 4, 8,
 * 16 and 256 items.
 */
package ic.struct.list.editable.test

import ic.struct.list.List
import ic.struct.list.editable.EditableList
import ic.struct.list.fromarray.ListFromArray
import ic.test.Test
import ic.test.TestSuite

abstract class EditableListImplementationTests : TestSuite() {

	/**
	 * Each test calls this factory once, through the forwarding overrides below. It must hand out
	 * a new, empty list every time, because NewListIsEmpty fails on any nonzero length and the
	 * fill-and-drain tests expect to start from zero items.
	 */
	protected abstract fun getNextEditableList () : EditableList<Any>


	override fun initTests () : List<Test> { return ListFromArray(arrayOf<EditableListTest>(
		
		object : NewListIsEmpty() {
			override fun getNextEditableList() = this@EditableListImplementationTests.getNextEditableList()
		},
		
		
		object : InsertToTailRemoveFromHead() {
			override fun getNextEditableList() = this@EditableListImplementationTests.getNextEditableList()
			override fun getItemsCount() = 4L
		},
		
		object : InsertToHeadRemoveFromTail() {
			override fun getNextEditableList() = this@EditableListImplementationTests.getNextEditableList()
			override fun getItemsCount() = 4L
		},


		object : InsertToTailRemoveFromHead() {
			override fun getNextEditableList() = this@EditableListImplementationTests.getNextEditableList()
			override fun getItemsCount() = 8L
		},

		object : InsertToHeadRemoveFromTail() {
			override fun getNextEditableList() = this@EditableListImplementationTests.getNextEditableList()
			override fun getItemsCount() = 8L
		},


		object : InsertToTailRemoveFromHead() {
			override fun getNextEditableList() = this@EditableListImplementationTests.getNextEditableList()
			override fun getItemsCount() = 16L
		},

		object : InsertToHeadRemoveFromTail() {
			override fun getNextEditableList() = this@EditableListImplementationTests.getNextEditableList()
			override fun getItemsCount() = 16L
		},


		object : InsertToTailRemoveFromHead() {
			override fun getNextEditableList() = this@EditableListImplementationTests.getNextEditableList()
			override fun getItemsCount() = 256L
		},

		object : InsertToHeadRemoveFromTail() {
			override fun getNextEditableList() = this@EditableListImplementationTests.getNextEditableList()
			override fun getItemsCount() = 256L
		}


	), true)

	}

}
