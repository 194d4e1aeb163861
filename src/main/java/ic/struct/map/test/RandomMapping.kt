/*
 * Runs a map through three phases over getItemsCount string keys: insert, then overwrite, then
 * remove by setting null. After each change it checks the count and looks up every key, so each
 * phase makes count-squared lookups.
 */
package ic.struct.map.test

import ic.base.assert_.AssertException
import ic.struct.map.editable.EditableMap
import ic.text.TextOutput

abstract class RandomMapping: EditableMapTest() {


	override fun getTestName (): String {
		return "${RandomMapping::class.qualifiedName}(mapImplementation: " +
				"${getMapImplementationName()})"
	}


	protected abstract fun getItemsCount (): Long


	override fun TextOutput.runTest (editableMap: EditableMap<Any?, Any?>) {

		for (index in 0L until getItemsCount()) {

			editableMap["key$index"] = "value$index"

			// Each new key adds one to the count; with 256 items, count is 256 after index 255.
			if (editableMap.count != index + 1L) throw AssertException(null)

			for (checkIndex in 0L until getItemsCount()) {
				// Keys up to index are set; later keys must still read as null.
				if (checkIndex <= index) {
					if (editableMap["key$checkIndex"] != "value$checkIndex") throw AssertException(null)
				}
				else {
					if (editableMap["key$checkIndex"] != null) throw AssertException(null)
				}
			}

		}


		for (index in 0L until getItemsCount()) {

			editableMap["key$index"] = "newValue$index"

			// An overwrite never changes the count, which stays at getItemsCount.
			if (editableMap.count != getItemsCount()) throw AssertException(null)

			for (checkIndex in 0L until getItemsCount()) {
				if (checkIndex <= index) {
					if (editableMap["key$checkIndex"] != "newValue$checkIndex") throw AssertException(null)
				}
				else {
					if (editableMap["key$checkIndex"] != "value$checkIndex") throw AssertException(null)
				}
			}

		}


		for (index in 0L until getItemsCount()) {

			editableMap["key$index"] = null

			// Setting null removes the key; with 256 items, count is 255 after index 0 and 0 after
			// index 255.
			if (editableMap.count != getItemsCount() - 1L - index) throw AssertException(null)

			for (checkIndex in 0L until getItemsCount()) {
				if (checkIndex <= index) {
					if (editableMap["key$checkIndex"] != null) throw AssertException(null)
				}
				else {
					if (editableMap["key$checkIndex"] != "newValue$checkIndex") throw AssertException(null)
				}
			}

		}

	}

}
