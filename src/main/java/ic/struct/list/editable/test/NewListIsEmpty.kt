/*
 * Fails the test when a list taken fresh from getNextEditableList has any length other than zero.
 */
package ic.struct.list.editable.test

import ic.base.assert_.AssertException
import ic.struct.list.editable.EditableList
import ic.text.TextOutput

internal abstract class NewListIsEmpty : EditableListTest() {

    override fun TextOutput.runTest (editableList: EditableList<Any>) {
        if (editableList.length != 0L) throw AssertException(null)
    }

}
