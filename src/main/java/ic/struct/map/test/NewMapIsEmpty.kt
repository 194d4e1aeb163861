/*
 * Checks that a newly supplied map reports a count of zero and throws AssertException if not; the
 * test name carries the implementation name.
 */
package ic.struct.map.test

import ic.base.assert_.AssertException
import ic.struct.map.editable.EditableMap
import ic.text.TextOutput

abstract class NewMapIsEmpty: EditableMapTest() {


	override fun getTestName (): String {
		return "NewMapIsEmpty(mapImplementation: " +
				"${getMapImplementationName()})"
	}


	override fun TextOutput.runTest (editableMap: EditableMap<Any?, Any?>) {
		if (editableMap.count != 0L) throw AssertException(null)
	}

}
