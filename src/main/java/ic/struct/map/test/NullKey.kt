/*
 * Checks that null works as a key by storing a value under null and reading it back.
 */
package ic.struct.map.test

import ic.base.assert_.AssertException
import ic.struct.map.editable.EditableMap
import ic.text.TextOutput

abstract class NullKey: EditableMapTest() {


	override fun getTestName (): String {
		return "NullKey(mapImplementation: " +
				"${getMapImplementationName()})"
	}


	override fun TextOutput.runTest (editableMap: EditableMap<Any?, Any?>) {

		editableMap[null] = "nullValue"
		if (editableMap.count != 1L) throw AssertException(null)
		if (editableMap[null] != "nullValue") throw AssertException(null)

		// Setting the value to null is expected to remove the entry, so count drops from 1 to 0.
		editableMap[null] = null
		if (editableMap.count != 0L) throw AssertException(null)
		if (editableMap[null] != null) throw AssertException(null)

	}

}
