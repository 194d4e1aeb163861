/*
 * Registers the EditableMap test suite for DefaultEditableMap, with its name and a new empty map
 * on each factory call.
 */
package ic.struct.map.test

import ic.struct.list.List
import ic.struct.list.single.SingleItemList
import ic.struct.map.editable.default_.DefaultEditableMap
import ic.test.Test
import ic.test.TestSuite

internal class MapTests: TestSuite() {

	override fun initTests(): List<Test> = SingleItemList(
			object : EditableMapImplementationTests() {

				override fun getMapImplementationName() = "DefaultEditableMap"

				override fun getNextEditableMap() = DefaultEditableMap<Any?, Any?>()

			}
	)

}
