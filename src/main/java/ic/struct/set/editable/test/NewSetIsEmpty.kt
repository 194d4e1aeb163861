/*
 * Passes only if the supplied set reports a count of zero; otherwise it throws AssertException.
 */
package ic.struct.set.editable.test

import ic.base.assert_.AssertException
import ic.struct.collection.ext.count.count
import ic.struct.set.editable.EditableSet
import ic.text.TextOutput

abstract class NewSetIsEmpty: EditableSetTest() {

	override fun TextOutput.runTest(editableSet: EditableSet<Any>) {
		if (editableSet.count != 0L) throw AssertException(null)
	}
}
