/*
 * Base of each editable-list test: the parameterless runTest asks getNextEditableList for a list
 * and passes it to the subclass's runTest overload.
 */
package ic.struct.list.editable.test

import ic.struct.list.editable.EditableList
import ic.test.Test
import ic.text.TextOutput

abstract class EditableListTest : Test() {

	protected abstract fun getNextEditableList () : EditableList<Any>


	override fun TextOutput.runTest () {
		runTest(getNextEditableList())
	}


	protected abstract fun TextOutput.runTest (editableList: EditableList<Any>)

}
